/*
 * The result depends on kind: 0, 1 and 5 read view model values, 2 to 4 run an action and return
 * Unit, and other kinds build Koin parameters.
 */
package app.galromex.levelplay

import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import app.fragment.ext.logFragmentEvent
import org.koin.core.parameter.ParametersHolder

class LevelPlayLambda(private val kind: Int, private val fragment: SenseLevelPlayFragment) :
  () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> SenseLevelPlayFragment.viewModelOf(fragment).source
      1 -> SenseLevelPlayFragment.viewModelOf(fragment).levelId
      2, 3, 4 -> runAction()
      // A null topic id becomes an empty string.
      5 -> SenseLevelPlayFragment.viewModelOf(fragment).topicId ?: ""
      // Parameters handed to the injected view model: topic id and level id.
      else -> ParametersHolder(arrayOf<Any?>(fragment.topicId, fragment.levelId).toMutableList())
    }
  }

  private fun runAction() {
    when (kind) {
      // Back confirmation: logs the event, marks the session completed, drops the pending job and
      // moves to SAVING.
      2 -> {
        fragment.logFragmentEvent("click_confirm_popup_outcolorsense", null)
        fragment.viewModel.setSessionKey("click back")
        val u = fragment.viewModel
        u.isCompleted.set(true)
        u.cancelPendingJob()
        u.setPlayState(PlayState.SAVING)
      }
      else -> {
        // The countdown ticks only while this flag is false.
        fragment.viewModel.isStarted.set(false)
      }
    }
  }
}

package app.galromex.levelplay

import app.fragment.ext.logFragmentEvent
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment

/**
 * The exit dialog's actions on the sense play screen: kind 2 (confirm) fails the level as
 * "click back" and moves to SAVING; kinds 3 and 4 (cancel, dismiss) let the paused countdown run
 * on. (Kinds 2 to 4 of LevelPlayLambda, whose other kinds don't build; the play screen keeps its
 * `LevelPlayLambda(2, this)` spelling through an import alias.)
 */
class ExitDialogAction(private val kind: Int, private val fragment: SenseLevelPlayFragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                fragment.logFragmentEvent("click_confirm_popup_outcolorsense", null)
                fragment.viewModel.setSessionKey("click back")
                val u = fragment.viewModel
                u.isCompleted.set(true)
                u.cancelPendingJob()
                u.setPlayState(PlayState.SAVING)
            }
            else -> fragment.viewModel.isStarted.set(false)
        }
    }
}

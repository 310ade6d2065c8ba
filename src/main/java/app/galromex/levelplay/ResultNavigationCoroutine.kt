/*
 * Runs after a level ends: goes to the master reward screen when the topic's last level is passed,
 * otherwise to one of two result screens picked by a remote config flag, both given the same
 * bundle.
 */
package app.galromex.levelplay

import android.os.Bundle
import app.config.RemoteConfigReader
import app.fragment.ext.navigateTo
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import master.reward.MasterRewardFragmentArgs

class ResultNavigationCoroutine(
  private val fragment: SenseLevelPlayFragment,
  private val videoPath: String
) {
  suspend fun run() {
    val viewModel = fragment.viewModel
    // Its result is the completion flag used both for the reward check and in the result bundle.
    val booleanValue = viewModel.tryAdvanceTopic(false)
    val levels = viewModel.levels
    // Highest level id, or 0 for no levels; with ids 1 to 12 this is 12, so the reward needs
    // levelIndex 12 or more and a true advance result.
    val i1 = levels.maxOfOrNull { it.id } ?: 0
    // The last level of the topic was completed.
    if (viewModel.levelIndex >= i1 && booleanValue) {
      fragment.navigateTo(
        R.id.masterRewardFragment,
        MasterRewardFragmentArgs(AppFeature.SENSE).toBundle()
      )
    } else {
      // True picks the V2 result screen.
      val a1 = RemoteConfigReader.getBooleanParam("enable_result_v2")
      val value = fragment.viewModelDelegate.value
      val value1 = fragment.viewModelDelegate.value
      val z = viewModel.sessionKey
      if (a1) {
        val bundle = Bundle()
        bundle.putString("topicId", value1.topicId)
        bundle.putInt("levelId", value.levelId)
        bundle.putBoolean("isCompleted", booleanValue)
        bundle.putString("videoPath", videoPath)
        bundle.putString("failType", z)
        fragment.navigateTo(R.id.senseLevelResultV2Fragment, bundle)
      } else {
        val bundle = Bundle()
        bundle.putString("topicId", value1.topicId)
        bundle.putInt("levelId", value.levelId)
        bundle.putBoolean("isCompleted", booleanValue)
        bundle.putString("videoPath", videoPath)
        bundle.putString("failType", z)
        fragment.navigateTo(R.id.senseLevelResultFragment, bundle)
      }
    }
  }
}

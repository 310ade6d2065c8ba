/*
 * Handles clicks on the master reward screen. A feature click logs an analytics event whose name
 * depends on the feature the screen was opened from, then navigates to the clicked feature's
 * screen. The one-line feature checks a remote config flag and a stored tutorial flag.
 */
package master.reward

import android.os.Bundle
import android.view.View
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.presentation.master_reward.MasterRewardFragment
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.navigateWithArgs as navigateToHome
import app.config.RemoteConfigReader

class MasterRewardClickHandler(private val fragment: MasterRewardFragment, private val kind: Int) {

    // Kinds 0 and 1 forward view clicks, any other kind handles a feature click
    operator fun invoke(v: Any) = fragment.run {
        when (kind) {
            0, 1 -> (v as View).performClick()
            else -> handleFeature(v as AppFeature)
        }
    }

    private fun MasterRewardFragment.handleFeature(feature: AppFeature) {
        val fromFeature = args.value.fromFeature
        // Only a screen opened from ONE_LINE_STROKE logs the _1line variant; every other origin,
        // including the FILL default, logs the plain event.
        val eventName = if (fromFeature != AppFeature.ONE_LINE_STROKE) "click_featured_function_win" else "click_featured_function_win_1line"
        val featureName = feature.name.lowercase()
        val params = hashMapOf<String, Any>("feature" to featureName)
        logFragmentEvent(eventName, params)
        when (feature) {
            AppFeature.SENSE -> navigateToHome(R.id.senseTopicListFragment)
            AppFeature.FILL -> navigateToHome(R.id.topicListFragment)
            AppFeature.ONE_LINE_STROKE -> openOneLineScreen()
            else -> Unit
        }
    }

    /**
     * Checked in order: with the remote flag off, the one-line level list opens; otherwise a
     * played tutorial leads to the game level list, tagged as a click, and a first visit leads to
     * the tutorial.
     */
    private fun MasterRewardFragment.openOneLineScreen() = when {
        !RemoteConfigReader.getBooleanParam("enable_one_line_game") -> navigateToHome(R.id.oneLineLevelListFragment)
        preferences.value.store.getBoolean("one_line_tutorial_played", false) -> Bundle().apply { putString("fromEvent", "click") }.let { navigateToHome(R.id.gameLevelListFragment, args = it) }
        else -> navigateToHome(R.id.onelineGameTutorialFragment)
    }
}

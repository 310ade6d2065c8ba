/*
 * Reacts to a tap on a level by logging the choice. An unlocked level opens after an interstitial,
 * and a locked level brings up an unlock dialog built around the level just before the first
 * locked one.
 */
package app.screen.level

import app.oneline.logFragmentEvent
import app.oneline.showLevelDialog
import app.oneline.showInterstitialThen
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment

class LevelClickReference(private val receiver: OneLineLevelListFragment) : Function1<OneLineLevel, Unit> {
    override fun invoke(level: OneLineLevel) {
        val levelNumber = level.level
        val levelStr = receiver.getString(R.string.level_fmt, levelNumber)
        logFragmentEvent(receiver, "click_choose_level", mapOf("level_no" to levelStr))
        if (level.unlock) {
            showInterstitialThen(receiver, "full_category", LevelClickRunnable(receiver, level, 0))
        } else {
            // This reads the flow's current value at the moment of the tap, and first below throws
            // NoSuchElementException if that value holds no locked level.
            val snapshot = receiver.viewModel.levelsFlow.value
            // The first locked level decides which level the dialog offers.
            val targetLevelNumber = snapshot.first { !it.unlock }.level
            // Example: if levels 1 to 4 are unlocked and 5 is the first locked one, the dialog and
            // both handlers get level 4.
            val previousLevelNumber = targetLevelNumber - 1
            // The popup event logs the tapped level, not previousLevelNumber.
            val popupLevelStr = receiver.getString(R.string.level_fmt, levelNumber)
            logFragmentEvent(receiver, "osv_popup_unlock_1line", mapOf("level_no" to popupLevelStr))
            // Try and cancel handlers use modes 0 and 1. LevelUnlockAdAction keeps the clicked level.
            showLevelDialog(receiver, previousLevelNumber, LevelUnlockAdAction(4, receiver, level), LevelActionHandler(receiver, previousLevelNumber, 0), LevelActionHandler(receiver, previousLevelNumber, 1))
        }
    }
}

/*
 * Routes result events. OPEN_NEXT_LEVEL calls the fragment's retry, NAVIGATE_TO_PLAY opens the
 * play screen, and any other event is ignored.
 */
package app.challenge.viewmodel

import app.galromex.levelplay.SenseLevelPlayFragmentArgs
import app.fragment.ext.navigateTo
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment

class ResultNavigator(private val fragment: SenseLevelResultFragment) {
    fun navigate(event: ResultEvent) {
        when (event) {
            ResultEvent.OPEN_NEXT_LEVEL -> fragment.retry()
            ResultEvent.NAVIGATE_TO_PLAY -> {
                val topicId = fragment.streakViewModel.topicId
                // Play continues with the level after the current one, so level 3 leads to level
                // 4.
                val nextLevelNumber = fragment.streakViewModel.levelNumber + 1
                // A non-empty session key starts the next play as a record session.
                val isRecord = fragment.sessionKey.isNotEmpty()
                val args = SenseLevelPlayFragmentArgs(topicId, nextLevelNumber, isRecord).toBundle()
                fragment.navigateTo(R.id.senseLevelPlayFragment, args)
            }
            else -> {}
        }
    }
}

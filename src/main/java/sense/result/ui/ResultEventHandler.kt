/*
 * Turns result view-model events into fragment actions by their enum position: the first constant
 * retries the level and the second opens play for the next level.
 */
package sense.result.ui

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment
import app.challenge.viewmodel.ResultEvent
import app.galromex.levelplay.SenseLevelPlayFragmentArgs
import app.fragment.ext.navigateTo

/** Applies navigation effects emitted by the result view model. */
class ResultEventHandler(
    private val fragment: SenseLevelResultV2Fragment,
) {
    suspend fun handle(event: ResultEvent) {
        // Ordinals above 1 are ignored.
        when (event.ordinal) {
            0 -> fragment.retry()
            1 -> {
                // Opens the next level, keeping whether a recording exists
                val levelType = fragment.viewModel.levelType
                val nextLevel = fragment.viewModel.levelId + 1
                // Any non-empty input counts as a recording, so a recorded run continues recorded.
                val hasRecord = fragment.input.length > 0
                fragment.navigateTo(R.id.senseLevelPlayFragment, SenseLevelPlayFragmentArgs(levelType, nextLevel, hasRecord).toBundle())
            }
        }
    }
}

/*
 * Shows the score only once. The first call sets saveRequested, writes the score text and opens
 * the result dialog. Every later call returns early.
 */
package app.oneline.video

import app.fragment.ext.showStreakIfNeeded as showTypedDialog
import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment

class UpdateScoreCoroutine(private val f: OneLineResultFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(score: Int) {
        if (f.saveRequested.get()) return
        f.saveRequested.set(true)
        f.binding.scoreText.text = score.toString()

        // ResultLambda with v 0 resets the streak to zero when it is invoked.
        f.showTypedDialog(
            isPassed = f.isPassed,
            score = score,
            onRetry = RetryFunctionReference(f, 0),
            streakLabel = ResultLambda(f, 0)
        )
    }
}

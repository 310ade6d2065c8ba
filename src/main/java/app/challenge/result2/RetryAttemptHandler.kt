/*
 * Shows the streak dialog for an emitted attempt count once; setting navigating makes later
 * emissions return early.
 */
package app.challenge.result2

import app.fragment.ext.showStreakIfNeeded as showTypedDialog
import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment

/** Shows the result dialog for the emitted count, at most once. */
class RetryAttemptHandler(
    private val fragment: ChallengeResultFragment
) {
    suspend fun invokeSuspend(attempt: Int) {
        if (fragment.navigating.get()) return
        fragment.navigating.set(true)
        // Passes retry and a kind 2 provider, which resets the gallery count when invoked.
        fragment.showTypedDialog(
            fragment.isPassed(),
            attempt,
            fragment::retry,
            ResultTextProvider(fragment, 2)
        )
    }
}

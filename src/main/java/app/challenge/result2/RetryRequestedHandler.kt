/*
 * Calls the fragment's retry only when the emitted value is true; false values are ignored.
 */
package app.challenge.result2

import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment

/** Retries the challenge when requested. */
class RetryRequestedHandler(
    private val fragment: ChallengeResultFragment
) {
    suspend fun invokeSuspend(retryRequested: Boolean) {
        if (!retryRequested) return
        fragment.retry()
    }
}

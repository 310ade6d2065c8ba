/*
 * Sends a FALSE result event, then clears loadingState. The flag is cleared only after send has
 * returned.
 */
package app.challenge.result

import kotlinx.coroutines.CoroutineScope

class SetFlagFalseTask(val viewModel: ChallengeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.resultEvents.send(java.lang.Boolean.FALSE)
        this.viewModel.loadingState.value = false
    }
}

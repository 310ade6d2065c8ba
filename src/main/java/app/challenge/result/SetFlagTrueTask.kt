/*
 * Counterpart of SetFlagFalseTask: it sends a TRUE result event and clears loadingState only after
 * send has returned.
 */
package app.challenge.result

import kotlinx.coroutines.CoroutineScope

class SetFlagTrueTask(val viewModel: ChallengeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.resultEvents.send(java.lang.Boolean.TRUE)
        this.viewModel.loadingState.value = false
    }
}

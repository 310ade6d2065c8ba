/*
 * Sets the view model's loadingState to false. LoadItemsTask runs it on the main dispatcher.
 */
package app.challenge.result

import kotlinx.coroutines.CoroutineScope

class ResetFlagTask(val viewModel: ChallengeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.loadingState.value = false
    }
}

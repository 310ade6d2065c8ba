/*
 * Fetches the challenges for the given topic from the view model's repository in the caller's
 * context, then moves to the main dispatcher to update the view model.
 */
package app.challenge.result

import app.challenge.getChallengesForTopic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadItemsTask(val viewModel: ChallengeViewModel, val inputText: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val challengeList = this.viewModel.repository.getChallengesForTopic(this.inputText)
        // The list is swapped before ResetFlagTask clears loadingState, so loading ends only once
        // the new items are in place.
        withContext(Dispatchers.Main, ReplaceItemsTask(this.viewModel, challengeList))
        withContext(Dispatchers.Main, ResetFlagTask(this.viewModel))
    }
}

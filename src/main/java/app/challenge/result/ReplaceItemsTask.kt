/*
 * Replaces the view model's challenges in place and returns addAll's result, which is false when
 * the new list is empty.
 */
package app.challenge.result

import kotlinx.coroutines.CoroutineScope

class ReplaceItemsTask(val viewModel: ChallengeViewModel, val challengeList: List<com.evnelia.color.challenge.domain.model.FillChallenge>) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        this.viewModel.challenges.clear()
        return this.viewModel.challenges.addAll(challengeList)
    }
}

/*
 * Replaces the view model's challengeList with the challenges the repository returns for topicId.
 */
package app.game.reset

import app.challenge.getChallengesForTopic
import kotlinx.coroutines.CoroutineScope

class ReloadChallengeList(
        private val viewModel: ChallengePlayViewModel,
        private val topicId: String
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = viewModel.repository.getChallengesForTopic(this.topicId)
        // The list is cleared only after the fetch returns, so the old entries remain during the
        // load.
        viewModel.challengeList.clear()
        viewModel.challengeList.addAll(list)
    }
}

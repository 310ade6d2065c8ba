/*
 * Records one more win for the view model's current challenge, looked up by its id and topicId. It
 * then sends the ready signal on the main thread.
 */
package app.game.reset

import com.evnelia.color.challenge.domain.model.FillChallengeWin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateChallengeWin(
        private val viewModel: ChallengePlayViewModel
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val challenge = repository.getChallengeWin(viewModel.challenge.id, viewModel.challenge.topicId)
        // With no stored row, a new one starts at a win count of 1; otherwise a stored count of 3,
        // for example, is replaced with 4.
        if (challenge == null) {
            repository.saveChallengeWin(
                    FillChallengeWin(
                            0,
                            viewModel.challenge.id,
                            viewModel.challenge.topicId,
                            1
                    )
            )
        } else {
            repository.replaceChallengeWin(
                    challenge.copy(win = challenge.win + 1)
            )
        }

        // The ready signal is sent only after the save or replace call has returned.
        withContext(Dispatchers.Main, SignalReady(viewModel))
    }
}

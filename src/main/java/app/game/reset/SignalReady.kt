/*
 * Sends true into the view model's readyFlow. UpdateChallengeWin runs it on the main dispatcher.
 */
package app.game.reset

import kotlinx.coroutines.CoroutineScope

class SignalReady(private val viewModel: ChallengePlayViewModel): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.readyFlow.send(true)
    }
}

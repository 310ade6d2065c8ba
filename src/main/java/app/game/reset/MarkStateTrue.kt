/*
 * Sets the view model's state value to true. PrepareChallengeAssets runs it on the main
 * dispatcher.
 */
package app.game.reset

import kotlinx.coroutines.CoroutineScope

class MarkStateTrue(private val viewModel: ChallengePlayViewModel): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = true
    }
}

/*
 * Coroutine body that waits, then replaces the view model's level list with the given one.
 */
package app.screen.menu

import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedListSender(
    private val viewModel: BrainGymViewModel,
    private val levels: List<BrainGymLevel>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 300 ms; if the scope is cancelled during the wait, the list is never written.
        delay(300)
        viewModel.levelsState.value = levels
    }
}

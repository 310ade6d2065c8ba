/*
 * Once a second, lowers the view model's time limit while loadingFlag is clear, and switches play
 * to SAVING when it reaches zero.
 */
package app.oneline.play

import com.evnelia.color.challenge.domain.model.PlayState
import kotlinx.coroutines.delay

class CountdownTicker(private val viewModel: OneLinePlayViewModel) {

    suspend fun run() {
        while (true) {
            delay(1000)
            // The countdown is paused while the flag is set
            if (!viewModel.loadingFlag.get()) {
                viewModel.timeLimitFlow.value--
                if (viewModel.timeLimitFlow.value == 0) {
                    viewModel.setPlayState(PlayState.SAVING)
                }
            }
        }
    }
}

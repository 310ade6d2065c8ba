/*
 * Waits 3.5 seconds, then sends true on the view model's events channel.
 */
package app.oneline.play

import kotlinx.coroutines.delay

class DelayedFlagSetter(private val viewModel: OneLinePlayViewModel) {

    suspend fun run() {
        delay(3500)
        viewModel.events.send(true)
    }
}

/*
 * Sends true on the view model's event channel after waiting 3.5 seconds.
 */
package app.galromex.levelplay

import kotlinx.coroutines.delay

class DelayedEmitCoroutine(private val viewModel: SenseLevelPlayViewModel) {
  suspend fun run() {
    delay(3_500)
    viewModel.eventChannel.send(true)
  }
}

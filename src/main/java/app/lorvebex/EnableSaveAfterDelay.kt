/*
 * Waits 3.5 seconds, then emits true on the view model's saveEnabled flow.
 */
package app.lorvebex

import kotlinx.coroutines.delay

class EnableSaveAfterDelay(private val viewModel: RecordViewModel) {
    suspend fun run() {
        delay(3500)
        viewModel.saveEnabled.emit(true)
    }
}

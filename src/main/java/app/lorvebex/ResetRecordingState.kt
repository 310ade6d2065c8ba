/*
 * Returns the view model to IDLE: stops the ticker, cancels any pending save, zeroes the counter,
 * clears the timeout flag, then emits a reset event.
 */
package app.lorvebex

import com.evnelia.color.challenge.domain.model.viral.RecordState

class ResetRecordingState(private val viewModel: RecordViewModel) {
    suspend fun run() {
        viewModel.stopTicker()
        viewModel.saveJob?.cancel()
        viewModel.saveJob = null
        viewModel.setRecordState(RecordState.IDLE)
        viewModel.counter.value = 0
        viewModel.timeoutShown.set(false)
        viewModel.resetEvents.emit(Unit)
    }
}

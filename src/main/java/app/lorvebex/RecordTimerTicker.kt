/*
 * Counts recording seconds: after one second it adds one each second unless the timeout flag is
 * set, and it switches to SAVING at 30.
 */
package app.lorvebex

import com.evnelia.color.challenge.domain.model.viral.RecordState
import kotlinx.coroutines.delay

class RecordTimerTicker(private val viewModel: RecordViewModel) {
    suspend fun run() {
        delay(1000)
        while (true) {
            if (!viewModel.timeoutShown.get()) {
                viewModel.counter.value += 1
                if (viewModel.counter.value == 30) viewModel.setRecordState(RecordState.SAVING)
            }
            delay(1000)
        }
    }
}

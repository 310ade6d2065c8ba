package app.lorvebex

import androidx.lifecycle.ViewModel
import com.evnelia.color.challenge.domain.model.viral.RecordState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of one take on a record screen: IDLE -> RECORDING -> SAVING -> FINISHED, the elapsed
 * seconds, the save timeout and the cancel events.
 */
class RecordViewModel : ViewModel() {
    private val _recordState = MutableStateFlow(RecordState.IDLE)

    val recordState: StateFlow<RecordState> = _recordState.asStateFlow()

    /** Seconds recorded so far; RecordTimerTicker counts it up, 30 ends the take. */
    val counter = MutableStateFlow(0)

    val elapsedSeconds: StateFlow<Int> = counter.asStateFlow()

    /** Emits true when the camera has not handed the video back 3.5 s after stopping. */
    val saveEnabled = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val saveTimeouts: SharedFlow<Boolean> = saveEnabled.asSharedFlow()

    /** Emits once a take was cancelled and the state reset (camera error, leaving mid-take). */
    val resetEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val cancelEvents: SharedFlow<Unit> = resetEvents.asSharedFlow()

    val timeoutShown = AtomicBoolean(false)

    /** Set when recording is asked for, so a resume in between does not start a second take. */
    val skipResume = AtomicBoolean(false)

    var timerJob: Job? = null

    var saveJob: Job? = null

    fun setRecordState(state: RecordState) {
        _recordState.value = state
    }

    fun stopTicker() {
        timerJob?.cancel()
        timerJob = null
    }

    /** The record screens' helpers call stopping the ticker by these names too. */
    fun stopTimer() = stopTicker()

    fun toggleRecording() = stopTicker()

    suspend fun recordTimerTicker() = RecordTimerTicker(this).run()

    suspend fun enableSaveAfterDelay() = EnableSaveAfterDelay(this).run()

    suspend fun resetRecording() = ResetRecordingState(this).run()

    override fun onCleared() {
        stopTicker()
        saveJob?.cancel()
    }
}

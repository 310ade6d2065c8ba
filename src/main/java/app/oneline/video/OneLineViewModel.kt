package app.oneline.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeRecordRepository
import app.challenge.OneLineLevelRepository
import com.evnelia.color.challenge.domain.model.OneLineLevel
import kotlinx.coroutines.flow.receiveAsFlow as bufferedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.prefs.AppFileManager

/**
 * Manages OneLine game state and saves a recorded challenge video
 * when one is given.
 */
class OneLineViewModel(
    levelId: Int,
    val autoAdvance: Boolean,
    val videoPath: String,
    val levelRepository: OneLineLevelRepository,
    val recordRepository: ChallengeRecordRepository,
    val fileStore: AppFileManager,
) : ViewModel() {

    val levelFlow = MutableStateFlow(OneLineLevel())
    val levelState = levelFlow.asStateFlow()
    /**
     * Default-capacity channels: every send suspends until a collector receives it.
     */
    val levelChannel = Channel<Boolean>()
    val levelEvents = levelChannel.bufferedFlow()
    val saveChannel = Channel<Boolean>()
    val saveEvents = saveChannel.bufferedFlow()
    val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()
    val requestChannel = Channel<VideoRequest>()
    val requestEvents = requestChannel.bufferedFlow()

    // The names the result screens read: saveRecordResult/saveRecordToast is true once the video
    // is in the library, saveFileResult/saveFileToast true once it is in Downloads.
    val saveRecordResult get() = levelEvents
    val saveRecordToast get() = levelEvents
    val saveFileResult get() = saveEvents
    val saveFileToast get() = saveEvents
    val loading get() = loadingState
    val isLoading get() = loadingFlow

    /**
     * Set only by SelectLevelById; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _levels: List<OneLineLevel>

    init {
        // Level loading and record saving run in separate coroutines, with no fixed order between
        // them.
        viewModelScope.launch { SelectLevelById(this@OneLineViewModel, levelId).invoke() }
        // A non-empty path means a recorded video has to be stored
        if (videoPath.isNotEmpty()) {
            // Loading is set before the launch, and EmitLoadingTrue or EmitLoadingFalse clears it.
            loadingFlow.value = true
            viewModelScope.launch(Dispatchers.IO + ErrorHandler(this, 1)) {
                SaveChallengeRecord(this@OneLineViewModel).invoke()
            }
        }
    }

    /**
     * Saves the recorded video to Downloads and reports on saveFileResult.
     */
    suspend fun saveVideo() = ResolveVideoUri(this).invoke()

    /**
     * Sends [event] on the request channel.
     */
    fun publishRequest(event: VideoRequest) {
        // Launching keeps the caller from suspending on the rendezvous send.
        viewModelScope.launch { EmitVideoRequest(this@OneLineViewModel, event).invoke() }
    }
}

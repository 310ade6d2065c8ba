package app.oneline.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeRecordRepository
import app.challenge.OneLineLevelRepository
import com.evnelia.color.challenge.domain.model.OneLineLevel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.prefs.AppFileManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.core.content.FileProvider
import java.io.File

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
    val levelEvents = levelChannel.receiveAsFlow()
    val saveChannel = Channel<Boolean>()
    val saveEvents = saveChannel.receiveAsFlow()
    val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()
    val requestChannel = Channel<VideoRequest>()
    val requestEvents = requestChannel.receiveAsFlow()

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

    // The result picture (the recorded video's first frame, or the drawing the play screen
    // captured to photoPath) and the share chooser the screen starts.
    val resultPhoto = MutableStateFlow<Bitmap?>(null)
    var photoPath = ""
    val resultActionChannel = Channel<Intent>()
    val resultAction = resultActionChannel.receiveAsFlow()

    fun loadResultPhoto(photoPath: String) {
        this.photoPath = photoPath
        viewModelScope.launch(Dispatchers.IO) {
            resultPhoto.value = if (videoPath.isNotEmpty()) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoPath)
                    retriever.frameAtTime
                } catch (e: Exception) {
                    null
                } finally {
                    retriever.release()
                }
            } else {
                BitmapFactory.decodeFile(photoPath)
            }
        }
    }

    /** Shares the video, or the drawing when there is none. */
    suspend fun shareResult(context: Context) {
        val isVideo = videoPath.isNotEmpty()
        val file = File(if (isVideo) videoPath else photoPath)
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(context, "com.coloringchallenge.draw.paint.quiz.lorvebex.fileprovider", file)
        val send = Intent(Intent.ACTION_SEND)
            .setType(if (isVideo) "video/*" else "image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        resultActionChannel.send(Intent.createChooser(send, null))
    }
}

package app.game.reset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.FillChallengeRepository
import app.data.prefs.AppFileManager
import app.download.FileDownloadService
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.domain.model.FillChallengeWin
import com.evnelia.color.challenge.domain.model.PlayState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * One round of fill colouring: the challenge's images are fetched (PrepareChallengeAssets), the
 * topic's challenges listed (ReloadChallengeList), then IDLE -> PLAYING (countdown, bucket picks)
 * -> SAVING -> FINISHED. A win is stored through UpdateChallengeWin.
 */
class ChallengePlayViewModel(
    val args: ChallengePlayArgs,
    val repository: FillChallengeRepository,
    val downloader: FileDownloadService,
    val fileManager: AppFileManager,
) : ViewModel() {

    val challenge: FillChallenge = args.challenge

    /** true once the thumbnail, the foreground and every bucket layer are on disk. */
    val state = MutableStateFlow(false)

    /** Emits once the images are on disk, so the screen can show them. */
    val resultFlow: Flow<Boolean> = state.filter { it }

    /** The challenges of this challenge's topic, in list order. */
    val challengeList = mutableListOf<FillChallenge>()
    val challenges: List<FillChallenge> get() = challengeList

    val playState = MutableStateFlow(PlayState.IDLE)
    val stateFlow: StateFlow<PlayState> get() = playState

    /** Bucket indices in tap order; a bucket tapped twice is there twice. */
    val paintedBucketIndices = MutableStateFlow<List<Int>>(emptyList())
    val pickedColor: StateFlow<List<Int>> get() = paintedBucketIndices

    val mutedState = MutableStateFlow(false)
    val muted: StateFlow<Boolean> get() = mutedState
    val isMuted: StateFlow<Boolean> get() = mutedState

    /** The round's time limit in seconds (15, 30 or 60), chosen before play. */
    val timeLimit = AtomicInteger(15)

    /** The seconds left in the round, shown on the countdown. */
    val usedSeconds = MutableStateFlow(timeLimit.get().toLong())

    private val timerChannel = Channel<Int>(Channel.CONFLATED)

    /** Each countdown second while playing; 0 ends the round as a loss. */
    val timerFlow: Flow<Int> = timerChannel.receiveAsFlow()
    var timerJob: Job? = null

    val saveEnabled = AtomicBoolean(false)
    val exitRequested = AtomicBoolean(false)
    var failReason: String = ""
    val failType: String get() = failReason

    /** The file the camera records the round into, set when a camera round starts (PlayStateUpdater). */
    var recordingPath: String = ""
    var recordingJob: Job? = null
    val recordFlow = MutableStateFlow(false)
    val saveFlow: Flow<Boolean> = playState.map { it == PlayState.SAVING }

    private val finishChannel = Channel<Pair<String, String>?>(Channel.CONFLATED)

    /** The photo and video paths of a saved camera round. */
    val finishFlow: Flow<Pair<String, String>?> = finishChannel.receiveAsFlow()

    /** Sends true once the win of the topic's last challenge is stored. */
    val readyFlow = Channel<Boolean>(Channel.CONFLATED)
    val ready: Flow<Boolean> = readyFlow.receiveAsFlow()

    /** A round's win is stored once, however many times the round is marked finished. */
    private val winStored = AtomicBoolean(false)

    init {
        viewModelScope.launch(Dispatchers.IO) { ReloadChallengeList(this@ChallengePlayViewModel, challenge.topicId).invoke(this) }
        viewModelScope.launch(Dispatchers.IO) { PrepareChallengeAssets(this@ChallengePlayViewModel, challenge).invoke(this) }
    }

    /** A missing image that could not be fetched: the round cannot be played. */
    fun onDownloadFailed() {
        failReason = "download failed"
        state.value = false
    }

    fun setPlayState(newState: PlayState) {
        if (newState == PlayState.PLAYING) {
            winStored.set(false)
            paintedBucketIndices.value = emptyList()
            failReason = ""
            // PlayStateUpdater starts the take (and names recordingPath) and the countdown.
            recordFlow.value = args.record
        } else {
            reset()
            recordFlow.value = false
        }
        playState.value = newState
        if (newState == PlayState.FINISHED && isAnswerCorrect() && winStored.compareAndSet(false, true)) {
            viewModelScope.launch(Dispatchers.IO) { storeWin() }
        }
    }

    /** The picked indices joined with "," match one of the challenge's answers. */
    fun isAnswerCorrect(): Boolean = challenge.answers.contains(paintedBucketIndices.value.joinToString(","))

    /** One more win of this challenge: win 1 the first time, then the stored count plus one. */
    private suspend fun storeWin() {
        val stored = repository.getChallengeWin(challenge.id, challenge.topicId)
        if (stored == null) {
            repository.saveChallengeWin(FillChallengeWin(0, challenge.id, challenge.topicId, 1))
        } else {
            repository.replaceChallengeWin(stored.copy(win = stored.win + 1))
        }
    }

    fun setState(newState: PlayState) = setPlayState(newState)

    /** Counts down from the time limit, one second a step, down to 0; it holds while the exit dialog is open. */
    suspend fun runTimer() {
        for (second in timeLimit.get() downTo 0) {
            usedSeconds.value = second.toLong()
            timerChannel.send(second)
            if (second > 0) delay(1000)
            while (exitRequested.get()) delay(100)
        }
    }

    /** Stops the countdown. */
    fun reset() {
        timerJob?.cancel()
        timerJob = null
    }

    /** Waits for the camera to finish the recording file, then hands it on as the round's video. */
    suspend fun saveRecording() {
        val file = File(recordingPath)
        var waited = 0
        while (!(file.exists() && file.length() > 0) && waited < SAVE_TIMEOUT_MS) {
            delay(100)
            waited += 100
        }
        finishChannel.send(if (file.exists()) Pair("", recordingPath) else null)
    }

    /** Stores one more win of this challenge, then sends readyFlow. */
    fun updateChallengeWin() {
        if (!winStored.compareAndSet(false, true)) return
        viewModelScope.launch(Dispatchers.IO) { UpdateChallengeWin(this@ChallengePlayViewModel).invoke(this) }
    }

    companion object {
        const val SAVE_TIMEOUT_MS = 5000
    }
}

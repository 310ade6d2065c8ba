/*
 * Holds one sense-topic level for a challenge screen and, when a video path is given, copies that
 * video into a challenge_record folder and stores it as a challenge record. Init loads the topic
 * and publishes the matching level on levelStateFlow, and separately does the copy on the IO
 * dispatcher while videoReadyFlow reads true. The copy outcome reaches levelEvents as true or
 * false, and sendEvent forwards ResultEvents to resetEvents.
 */
package app.challenge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeRecordRepository
import app.challenge.SenseTopicRepository
import app.challenge.findSenseTopic
import app.data.prefs.AppFileManager
import kotlinx.coroutines.flow.receiveAsFlow
import app.util.joinPath
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.domain.model.SenseTopic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChallengeViewModel(
    val topicId: String,
    val levelId: Int,
    private val videoPath: String,
    private val levelRepository: SenseTopicRepository,
    private val recordRepository: ChallengeRecordRepository,
    private val cache: AppFileManager
): ViewModel() {
    /**
     * Set by the first init coroutine; reading topic before that coroutine finishes throws,
     * because the lateinit is still unset.
     */
    private lateinit var _topic: SenseTopic
    val topic: SenseTopic
        get() = _topic
    private lateinit var _levels: List<SenseLevel>

    private val levelState = MutableStateFlow(SenseLevel())
    val levelStateFlow = levelState.asStateFlow()
    private val levelChannel = Channel<Boolean>()
    val levelEvents = levelChannel.receiveAsFlow()
    private val winChannel = Channel<Unit>()
    val winEvents = winChannel.receiveAsFlow()

    // Video
    private val videoReady = MutableStateFlow(false)
    val videoReadyFlow = videoReady.asStateFlow()

    private val resetChannel = Channel<ResultEvent>()
    val resetEvents = resetChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            _topic = levelRepository.findSenseTopic(topicId)
            _levels = _topic.levels
            // first throws NoSuchElementException when no loaded level has levelId, so levelState
            // keeps its default.
            _levels.first { it.id == levelId }.also {
                levelState.value = it
            }
        }
        if (videoPath.isNotEmpty()) {
            // Raised before the copy starts; the success path, the failure path and the exception
            // handler each set it back to false.
            videoReady.value = true
            viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> videoReady.value = false }) {
                val recordDir = joinPath(cache.getVideoDirPath(), "challenge_record")
                // Keeps only the source file name, e.g. a path ending in /clip.mp4 becomes
                // <recordDir>/clip.mp4.
                val destPath = "$recordDir/${videoPath.substringAfterLast('/')}"
                cache.ensureDirectory(recordDir)
                if (cache.copyFromUri(videoPath, destPath)) {
                    // The duration is read from videoPath, not from the copy at destPath.
                    val record = ChallengeRecord(
                        path = destPath,
                        type = ChallengeType.VIDEO,
                        length = cache.getVideoDurationSeconds(videoPath),
                    )
                    recordRepository.insertRecord(record)
                    withContext(Dispatchers.Main) {
                        // The channel is rendezvous, so this send suspends until a levelEvents
                        // collector takes the value, and videoReady stays true until then.
                        levelChannel.send(true)
                        videoReady.value = false
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        levelChannel.send(false)
                        videoReady.value = false
                    }
                }
            }
        }
    }

    fun sendEvent(event: ResultEvent) {
        viewModelScope.launch {
            resetChannel.send(event)
        }
    }
}

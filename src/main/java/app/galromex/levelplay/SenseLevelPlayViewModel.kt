/*
 * Holds the play session for one level of a topic. On creation it loads the topic's levels from
 * the repository and publishes the level whose id equals levelIndex. combinedState pairs that
 * level with currentIndexState to expose the current challenge. Hint count, busy flag and play
 * state live in state flows, while one-off events and effects go through channels. tryAdvanceTopic
 * reads the index and the level to decide completion, and unlocks the next level through the same
 * repository.
 */
package app.galromex.levelplay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.SenseTopicRepository
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.domain.model.SenseLevel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.challenge.getSenseLevels

class SenseLevelPlayViewModel(
    topicId: String,
    levelIndex: Int,
    val repository: SenseTopicRepository,
) : ViewModel() {

    val topicId: String
    val levelIndex: Int
    var pendingJob: Job? = null
    var playJob: Job? = null
    var delayedEmitJob: Job? = null

    // Play state
    private val playStateFlow = MutableStateFlow(PlayState.IDLE)
    val playStateFlowReadOnly = playStateFlow.asStateFlow()

    // Level data
    lateinit var _levels: List<SenseLevel>

    // Challenge state
    val senseLevelState = MutableStateFlow(SenseLevel())
    val senseLevelFlow = senseLevelState.asStateFlow()
    val currentIndexState = MutableStateFlow(0)
    val currentIndexFlow = currentIndexState.asStateFlow()
    /**
     * Yields null whenever the index is past the end, for example while the level is still the
     * empty default, or at index 3 of a three-challenge list.
     */
    val combinedState = combine(senseLevelState, currentIndexState) { level, index ->
        level.challenges.getOrNull(index)
    }

    /**
     * Hints start at 30 for every new instance.
     */
    val hintCountState = MutableStateFlow(30)
    val hintCountFlow = hintCountState.asStateFlow()

    val busyState = MutableStateFlow(false)
    val busyFlow = busyState.asStateFlow()

    /**
     * Both channels are rendezvous channels, so a send suspends until a collector takes the item,
     * and receiveAsFlow hands each item to just one collector.
     */
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()
    val effectChannel = Channel<Any>()
    val effectFlow = effectChannel.receiveAsFlow()

    // Tracking flags
    val isStarted = AtomicBoolean(false)
    val isCompleted = AtomicBoolean(false)
    val isLoaded = AtomicBoolean(false)
    @JvmField val resumeRequested = AtomicBoolean(false)
    @JvmField var sessionKey: String = ""
    init {
        this.topicId = topicId
        this.levelIndex = levelIndex
        // The load runs asynchronously, so _levels stays uninitialized until it finishes. If no
        // level has id levelIndex, the default empty level stays in place.
        viewModelScope.launch {
            _levels = repository.getSenseLevels(topicId)
            _levels.firstOrNull { it.id == levelIndex }?.let { senseLevelState.value = it }
        }
    }

    public override fun onCleared() {
        cancelPendingJob()
        playJob?.cancel()
        playJob = null
    }

    fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    // Returns whether the last challenge has been reached; when it has and the answer
    // was correct, the next level of the topic is unlocked if one exists.
    suspend fun tryAdvanceTopic(isCorrect: kotlin.Boolean): kotlin.Boolean {
        // With 5 challenges, index 4 gives 4 >= 4, so the level counts as completed. With no
        // challenges, size - 1 is -1 and any index counts as the end. isCompleted is only read
        // here, never set.
        val completed = currentIndexState.value >= senseLevelState.value.challenges.size - 1 && !isCompleted.get()
        if (completed && isCorrect) {
            // With an empty list the max is 0. Example: levelIndex 3 with ids up to 5 unlocks
            // level 4, while at the highest id nothing is unlocked.
            val maxLevelId = (_levels.maxOfOrNull { it.id } ?: 0)
            if (levelIndex < maxLevelId) {
                repository.unlockSenseLevel(levelIndex + 1, topicId)
            }
        }
        return completed
    }

    // Only the first non-blank key is kept.
    fun setSessionKey(key: String) {
        // A key of spaces or an empty key leaves the slot open for a later call.
        if (!sessionKey.isBlank()) return
        sessionKey = key
    }

    fun setPlayState(state: PlayState) {
        playStateFlow.value = state
    }
}

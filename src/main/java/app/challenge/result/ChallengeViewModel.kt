package app.challenge.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.FillChallengeRepository
import com.evnelia.color.challenge.domain.model.FillChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The fill result (v3): lists the challenges of the played one's topic (LoadItemsTask), so that
 * "next" can open the challenge after it, and passes the chosen action (retry or next) to the
 * screen (ResultActionJob, ResultStateHandler).
 */
class ChallengeViewModel(
    @JvmField val currentChallenge: FillChallenge,
    val repository: FillChallengeRepository,
) : ViewModel() {

    /** The topic's challenges in list order. */
    @JvmField val challenges = ArrayList<FillChallenge>()

    @JvmField val loadingState = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> get() = loadingState

    /** false once loading the challenges failed. */
    @JvmField val errorState = MutableStateFlow(true)

    /** Save outcomes (true: saved). */
    val resultEvents = Channel<Boolean>(Channel.BUFFERED)
    val saveRecordResult: Flow<Boolean> = resultEvents.receiveAsFlow()

    /** The action the player chose, as the screen acts on it. */
    val resultActions = Channel<ResultAction>(Channel.BUFFERED)
    val resultState: Flow<ResultAction> = resultActions.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO + ViewModelErrorHandler(this, 0)) {
            LoadItemsTask(this@ChallengeViewModel, currentChallenge.topicId).invoke(this)
        }
    }
}

/** What the result screen does next; ResultStateHandler reads the ordinal. */
enum class ResultAction { RETRY, NEXT }

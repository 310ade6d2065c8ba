/*
 * Holds the current brain gym stage and the level list in two state flows, and exposes their
 * combination through selectBrainGymStage as uiState. Construction launches StageLoadCoroutine on
 * the IO dispatcher, which keeps levelsState filled. load() launches StageSelectCoroutine, which
 * publishes the stage from the repository. The flows are public and mutable, and the sender
 * classes in this package write to them directly, so every writer shares the same two values.
 */
package app.screen.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.BrainGymStageRepository
import app.navigation2.LoggingExceptionHandler
import app.work.constraints.ChallengeStateMapper.selectBrainGymStage
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BrainGymViewModel(
    val repository: BrainGymStageRepository
) : ViewModel() {

    /* ---------------- CURRENT STAGE ---------------- */

    val stageState = MutableStateFlow(BrainGymStage())
    val stageStateFlow: StateFlow<BrainGymStage> =
        stageState.asStateFlow()

    /* ---------------- ALL LEVELS ---------------- */

    val levelsState = MutableStateFlow<List<BrainGymLevel>>(emptyList())
    /**
     * Both flows are StateFlows with initial values, so uiState emits at once with a default stage
     * and an empty list, and again after any write to either flow.
     */
    val uiState = combine(
        stageState,
        levelsState,
        ::selectBrainGymStage
    )

    /**
     * Selects the current stage: the first one not yet completed.
     */
    fun load() {
        // Runs the repository call off the main thread; StageSelectCoroutine switches back to Main
        // itself before writing stageState.
        viewModelScope.launch(Dispatchers.IO + LoggingExceptionHandler(0), block = StageSelectCoroutine(this))
    }

    /* ---------------- INIT ---------------- */

    init {
        viewModelScope.apply {
            // Started once per view model; it keeps collecting for as long as the stage flows
            // emit, until viewModelScope is cancelled.
            launch(
                Dispatchers.IO + LoggingExceptionHandler(0),
                block = StageLoadCoroutine(this@BrainGymViewModel)
            )
        }
    }
}

package app.oneline.play

import com.evnelia.color.challenge.domain.model.PlayState

class GameResetter(
    private val viewModel: OneLinePlayViewModel,
    private val timeLimit: Int,
) {
    suspend fun run() {
        viewModel.cancelLevelJob()
        viewModel.saveJob?.cancel()
        viewModel.saveJob = null
        viewModel.setPlayState(PlayState.IDLE)
        viewModel.levelFlow.value = viewModel.levelFlow.value
        // The countdown restarts from the time limit, and clearing loadingFlag lets
        // CountdownTicker decrement it again.
        viewModel.timeLimitFlow.value = timeLimit
        viewModel.loadingFlag.set(false)
        viewModel.saveEvents.send(Unit)
    }
}

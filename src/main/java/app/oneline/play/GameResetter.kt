package app.oneline.play

import com.evnelia.color.challenge.domain.model.PlayState

class GameResetter(
    private val viewModel: OneLinePlayViewModel,
    private val levelId: Int,
) {
    suspend fun run() {
        viewModel.cancelLevelJob()
        viewModel.saveJob?.cancel()
        viewModel.saveJob = null
        viewModel.setPlayState(PlayState.IDLE)
        viewModel.levelFlow.value = viewModel.levelFlow.value
        // The countdown restarts from levelId, and clearing loadingFlag lets CountdownTicker
        // decrement it again.
        viewModel.timeLimitFlow.value = levelId
        viewModel.loadingFlag.set(false)
        viewModel.saveEvents.send(Unit)
    }
}

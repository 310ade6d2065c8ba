/*
 * Stops timers and the play job, sets IDLE, loads the given level id with empty state, then emits
 * a reset event.
 */
package app.game.reset

import com.evnelia.color.challenge.domain.model.PlayState

suspend fun ChallengePlayViewModel.resetLevel(levelId: Int) {
    resetTimers()
    playJob?.cancel()
    playJob = null
    setPlayState(PlayState.IDLE)
    currentLevel.value = levelId
    levelState.value = emptyList()
    isResetting.set(false)
    resetEvents.emit(Unit)
}

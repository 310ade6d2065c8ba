/*
 * Returns a level to its start: cancels the pending and play jobs, sets IDLE, resets the index to
 * 0 and the timer to initialTime, clears started, then signals the effect channel.
 */
package app.galromex.levelplay

import com.evnelia.color.challenge.domain.model.PlayState

class ResetPlayCoroutine(
  private val viewModel: SenseLevelPlayViewModel,
  private val initialTime: Int
) {
  suspend fun run() {
    viewModel.cancelPendingJob()
    viewModel.playJob?.cancel()
    viewModel.playJob = null
    viewModel.setPlayState(PlayState.IDLE)
    viewModel.currentIndexState.value = 0
    viewModel.hintCountState.value = initialTime
    viewModel.isStarted.set(false)
    viewModel.effectChannel.send(Unit)
  }
}

package app.galromex.levelplay

import kotlinx.coroutines.delay
import com.evnelia.color.challenge.domain.model.PlayState

// Counts down once per second while not paused and saves when the time runs out.
class CountdownCoroutine(private val viewModel: SenseLevelPlayViewModel) {
  suspend fun run() {
    // The loop runs until the job is cancelled, with one tick per second.
    delay(1_000)
    while (true) {
      // The count only runs while isStarted is false.
      if (!viewModel.isStarted.get()) {
        val i = viewModel.hintCountState.value - 1
        viewModel.hintCountState.value = i
        // Saving starts on the tick that reaches exactly 0, for example 3, 2, 1, 0.
        if (viewModel.hintCountState.value == 0) {
          viewModel.isCompleted.set(true)
          viewModel.setSessionKey("timeout")
          viewModel.setPlayState(PlayState.SAVING)
        }
      }

      delay(1_000)
    }
  }
}

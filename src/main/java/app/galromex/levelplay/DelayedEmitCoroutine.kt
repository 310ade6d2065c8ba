package app.galromex.levelplay

import b5.CoroutineLauncher

class DelayedEmitCoroutine(private val viewModel: TopicViewModel) {
  suspend fun run() {
    // Emits true on the event channel after 3.5 seconds.
    CoroutineLauncher.delay(3_500)
    viewModel.eventChannel.emit(true)
  }
}

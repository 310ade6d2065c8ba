package app.challenge.result2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exports the recorded video and reports the result on the main thread.
 */
class ResolveUriCoroutine(
    private val viewModel: ChallengeResultViewModel
) {
    suspend fun invokeSuspend() {
        // A null uri counts as a failed save.
        val uri = viewModel.fileStore.saveToGallery(viewModel.videoPath)
        // The result is sent on the main dispatcher before loading is cleared.
        withContext(Dispatchers.Main) {
            viewModel.saveChannel.send(uri != null)
            viewModel.loadingState.value = false
        }
    }
}

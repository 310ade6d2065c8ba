package app.oneline.video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the file manager for a URI of the video, then reports the
 * result on the Main dispatcher.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class ResolveVideoUri(private val viewModel: OneLineViewModel) {

    suspend operator fun invoke() {
        // A null URI is reported as a failure, not raised as an error.
        val uri = viewModel.fileStore.saveToDownloads(viewModel.videoPath)
        // The channel send and the loading update run on Main.
        withContext(Dispatchers.Main) {
            ReportUriAvailability(viewModel, uri).invoke()
        }
    }
}

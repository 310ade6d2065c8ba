package app.oneline.video

import android.net.Uri

/**
 * Sends on the save channel whether a [uri] was obtained, then ends
 * the loading state.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class ReportUriAvailability(
    private val viewModel: OneLineViewModel,
    private val uri: Uri?,
) {

    suspend operator fun invoke() {
        // Sends true only when a URI came back; on the default rendezvous channel, loading ends
        // only after a collector takes the value.
        viewModel.saveChannel.send(uri != null)
        viewModel.loadingFlow.value = false
    }
}

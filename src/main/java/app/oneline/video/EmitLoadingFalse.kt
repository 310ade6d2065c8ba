package app.oneline.video

/**
 * Sends false on the level channel and ends the loading state.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class EmitLoadingFalse(private val viewModel: OneLineViewModel) {

    suspend operator fun invoke() {
        // Rendezvous send: loading ends only after a collector receives false.
        viewModel.levelChannel.send(false)
        viewModel.loadingFlow.value = false
    }
}

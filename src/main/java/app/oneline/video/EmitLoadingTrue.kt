package app.oneline.video

/**
 * Sends true on the level channel and ends the loading state.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class EmitLoadingTrue(private val viewModel: OneLineViewModel) {

    suspend operator fun invoke() {
        // Rendezvous send: loading ends only after a collector receives true.
        viewModel.levelChannel.send(true)
        viewModel.loadingFlow.value = false
    }
}

package app.oneline.video

/**
 * Sends the request onto the request channel.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class EmitVideoRequest(
    private val viewModel: OneLineViewModel,
    private val event: VideoRequest,
) {

    suspend operator fun invoke() {
        // Suspends until a collector takes the request, so each call runs in its own coroutine.
        viewModel.requestChannel.send(event)
    }
}

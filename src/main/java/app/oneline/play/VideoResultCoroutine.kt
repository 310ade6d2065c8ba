package app.oneline.play

import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Opens the result for the saved file, or moves to FINISHED if there is none. */
class VideoResultCoroutine(
    private val fragment: OneLinePlayFragment,
    private val file: File?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val host = fragment
        // This clears the background that SAVING set before the drawing was saved.
        host.binding.drawOneLine.background = null
        val f = this.file
        // With no file there is no result to open, so the screen moves straight to FINISHED.
        if (f != null) {
            host.navigateToResult(f.absolutePath)
        } else {
            host.playViewModel.setPlayState(PlayState.FINISHED)
        }
    }
}

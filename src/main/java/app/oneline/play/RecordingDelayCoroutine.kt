package app.oneline.play

import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment
import com.facebook.internal.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Saves the draw view to a file, waits a second and hands the file to the result step on the main thread. */
class RecordingDelayCoroutine(
    private val fragment: OneLinePlayFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This runs on Dispatchers.IO from SAVING, and the file may be null, which the result step
        // handles.
        val file = i0_2.f(fragment.binding.drawOneLine)
        delay(1000L)
        // Navigation and view-model updates switch back to the main thread.
        withContext(Dispatchers.Main, VideoResultCoroutine(fragment, file))
    }
}

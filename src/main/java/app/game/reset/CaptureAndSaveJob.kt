/*
 * Passes the playground view to i0_2.f and keeps its result as the file, waits one second, then
 * builds a SaveRecordingJob with that file and the shouldSave flag. PlayStateUpdater runs it on
 * the IO dispatcher during SAVING.
 */
package app.game.reset

import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.facebook.internal.i0_2
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.playground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CaptureAndSaveJob(
    private val fragment: ChallengePlayFragment,
    private val shouldSave: Boolean,
) {
    private val binding get() = fragment.binding

    suspend fun run() {
        val container = binding.playground
        val file = i0_2.f(container)

        delay(1000)

        // SaveRecordingJob changes the playground view and navigates, so it is run on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            SaveRecordingJob(
                fragment = fragment,
                file = file,
                shouldSave = shouldSave
            ).invoke()
        }
    }
}

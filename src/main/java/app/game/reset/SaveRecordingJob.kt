/*
 * Completes the capture step on the main thread by first clearing the playground background that
 * SAVING set. With a file, it passes shouldSave and the file's absolute path to the fragment's
 * navigateToResult. Without one, it moves play straight to FINISHED.
 */
package app.game.reset

import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import java.io.File
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.playground

class SaveRecordingJob(
    private val fragment: ChallengePlayFragment,
    private val file: File? = null,
    private val shouldSave: Boolean,
) {
    private val binding get() = fragment.binding

    operator fun invoke() {
        binding.playground.background = null
        if (file != null) {
            fragment.navigateToResult(shouldSave, file.absolutePath)
        } else {
            fragment.playViewModel.setState(PlayState.FINISHED)
        }
    }
}

/*
 * Shows the save-timeout snackbar when enabled, using the fragment's isFinishing flag to block
 * repeats.
 */
package app.oneline.play

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment
import app.fragment.ext.showSnackbar

class SaveTimeoutNotifier(private val fragment: OneLinePlayFragment) {

    fun notify(isEnabled: Boolean) {
        // A false argument returns early and leaves isFinishing unchanged.
        if (!isEnabled) return
        // Show the timeout message only once
        if (!fragment.isFinishing.get()) {
            // The flag is set before the snackbar is shown, and nothing here clears it.
            fragment.isFinishing.set(true)
            fragment.binding.root.showSnackbar(
                0,
                fragment.getString(R.string.save_video_timeout),
            )
        }
    }
}

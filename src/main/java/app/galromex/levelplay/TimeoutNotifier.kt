/*
 * Shows a snackbar about the video save timing out, and uses the fragment's isExiting flag so that
 * it shows only once.
 */
package app.galromex.levelplay

import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment

/** Shows a message once if video saving timed out. */
class TimeoutNotifier(private val fragment: SenseLevelPlayFragment) {
    operator fun invoke(timeout: Boolean) {
        // A false timeout does nothing. After the first snackbar the flag is set, so later
        // timeouts return here.
        if (!timeout || fragment.isExiting.get()) return
        fragment.isExiting.set(true)
        fragment.binding.run { showSnackbar(root, 0, fragment.getString(R.string.save_video_timeout)) }
    }
}

/*
 * Shows a save timeout snackbar on the challenge play fragment's root view when a video save times
 * out. It then sets the fragment's isNavigating flag, so once that flag is set no later call shows
 * anything.
 */
package app.game.reset

import android.widget.FrameLayout
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import app.ui.binding.FragmentChallengePlayBinding
import app.fragment.ext.showSnackbar

class ChallengePlaySaveTimeout(
        private val fragment: ChallengePlayFragment
): suspend (Boolean) -> Unit {

    override suspend fun invoke(isTimeout: Boolean) {
        if (!isTimeout) return
        if (this.fragment.isNavigating.get()) return
        this.fragment.isNavigating.set(true)
        // binding!! throws if the fragment's view binding is already null.
        val root: FrameLayout = (this.fragment.binding!! as FragmentChallengePlayBinding).root
        root.showSnackbar(0, this.fragment.getString(R.string.save_video_timeout))
    }
}

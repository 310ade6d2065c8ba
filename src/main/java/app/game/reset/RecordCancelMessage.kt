/*
 * Waits three seconds, then shows the record cancel message as a snackbar on the challenge play
 * fragment's root view.
 */
package app.game.reset

import android.widget.FrameLayout
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import app.ui.binding.FragmentChallengePlayBinding
import kotlinx.coroutines.delay
import app.fragment.ext.showSnackbar

class RecordCancelMessage(private val fragment: ChallengePlayFragment): suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        // If the coroutine is cancelled during this wait, no snackbar is shown.
        delay(3000L)
        // binding!! throws if the view is destroyed during the wait.
        val root: FrameLayout = (this.fragment.binding!! as FragmentChallengePlayBinding).root
        root.showSnackbar(0, this.fragment.getString(R.string.record_cancel_msg))
    }
}

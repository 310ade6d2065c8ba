/*
 * Waits three seconds, then shows the record-cancel message as a snackbar on the fragment's root
 * view; if the coroutine is cancelled during the wait, no snackbar is shown.
 */
package app.oneline.play

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment
import app.fragment.ext.showSnackbar
import kotlinx.coroutines.delay

class RecordCancelNotifier(private val fragment: OneLinePlayFragment) {

    suspend fun run() {
        delay(3000)
        fragment.binding.root.showSnackbar(0, fragment.getString(R.string.record_cancel_msg))
    }
}

/*
 * Waits three seconds, then shows the record-cancel message as a snackbar on the fragment's root
 * view.
 */
package app.galromex.levelplay

import app.fragment.ext.showSnackbar
import kotlinx.coroutines.delay
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment

class RecordCancelCoroutine(private val fragment: SenseLevelPlayFragment) {
    suspend fun run() {
        delay(3000L)
        val root = fragment.binding.root
        val message = fragment.getString(R.string.record_cancel_msg)
        root.showSnackbar(0, message)
    }
}

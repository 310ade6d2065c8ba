/*
 * Handles the result of a record deletion. On success it leaves the detail screen through
 * popBackTo(null).
 */
package app.screen.complete

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.library.challenge_record_detail.ChallengeRecordDetailFragment
import app.fragment.ext.popBackTo
import app.fragment.ext.showSnackbar

class DeleteResultHandler(private val success: Boolean, private val fragment: ChallengeRecordDetailFragment) {

    fun handle() {
        if (success) {
            fragment.popBackTo(null)
        } else {
            // On failure the user stays on the detail screen, and a snackbar with the
            // delete-failed message appears on the binding's root view.
            fragment.binding.root.showSnackbar(
                android.view.View.NO_ID,
                fragment.getString(R.string.delete_record_failed),
            )
        }
    }
}

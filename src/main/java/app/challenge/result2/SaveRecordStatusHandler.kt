/*
 * Records the save outcome in the fragment's ready flag, then shows a matching snackbar and shows
 * saveBadge on success or hides it on failure.
 */
package app.challenge.result2

import android.view.View
import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment

/** Shows save record snackbar + badge. */
class SaveRecordStatusHandler(
    private val fragment: ChallengeResultFragment
) {
    suspend fun invokeSuspend(success: Boolean) {
        fragment.ready.set(success)
        val root = fragment.binding.root
        val msg = if (success) fragment.getString(R.string.save_record_success)
        else fragment.getString(R.string.save_record_failed)
        root.showSnackbar(-1, msg)
        fragment.binding.saveBadge.visibility = if (success) View.VISIBLE else View.GONE
    }
}

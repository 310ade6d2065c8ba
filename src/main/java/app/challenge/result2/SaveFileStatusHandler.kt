/*
 * Shows a snackbar on the fragment's root view with the localized success or failure message for
 * saving the file.
 */
package app.challenge.result2

import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment

/** Shows save file status snackbar. */
class SaveFileStatusHandler(
    private val fragment: ChallengeResultFragment
) {
    suspend fun invokeSuspend(success: Boolean) {
        val msg = if (success) fragment.getString(R.string.save_file_success)
        else fragment.getString(R.string.save_file_failed)
        fragment.binding.root.showSnackbar(-1, msg)
    }
}

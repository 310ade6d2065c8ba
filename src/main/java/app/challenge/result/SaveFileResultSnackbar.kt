/*
 * Reports the outcome of a file save as a snackbar on the fragment's root view, choosing the
 * success or failure string by the boolean.
 */
package app.challenge.result

import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment
import app.ui.binding.FillResultBinding

class SaveFileResultSnackbar(val fragment: FillChallengeResultV3Fragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(success: Boolean)
    {
        // Throws if the binding is null, so this needs the fragment's view binding to be set.
        val fillResultBinding = this.fragment.binding!! as FillResultBinding
        val string = if (success) fragment.getString(R.string.save_file_success) else fragment.getString(R.string.save_file_failed)
        fillResultBinding.root.showSnackbar(-1, string)
    }

}

/*
 * Reports the outcome of saving a record as a snackbar on the root view, with the boolean choosing
 * the record success or failure message.
 */
package app.challenge.result

import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment
import app.ui.binding.FillResultBinding

class SaveRecordResultSnackbar(val fragment: FillChallengeResultV3Fragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(success: Boolean)
    {
        // Asserts the binding is non-null, so a call made while the binding is null throws.
        val fillResultBinding = this.fragment.binding!! as FillResultBinding
        val string = if (success) this.fragment.getString(R.string.save_record_success) else this.fragment.getString(R.string.save_record_failed)
        fillResultBinding.root.showSnackbar(-1, string)
    }

}

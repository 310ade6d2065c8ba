/*
 * Shows a snackbar on the fragment's root view whose text is the recording-saved or
 * recording-failed string, chosen by the success flag and read from resources on each call.
 */
package sense.result.ui

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment
import app.fragment.ext.showSnackbar

/** Shows a snackbar telling whether the recording was saved. */
class SaveRecordToast(
    private val fragment: SenseLevelResultV2Fragment,
) {
    suspend fun show(success: Boolean) {
        showSnackbar(fragment.binding.root, -1, if (success) fragment.getString(R.string.save_record_success) else fragment.getString(R.string.save_record_failed))
    }
}

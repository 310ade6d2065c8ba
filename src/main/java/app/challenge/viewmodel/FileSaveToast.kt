/*
 * Shows a snackbar on the result fragment's root view with a message that says whether saving a
 * file succeeded or failed.
 */
package app.challenge.viewmodel

import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment

class FileSaveToast(private val fragment: SenseLevelResultFragment) {
    fun show(success: Boolean) {
        showSnackbar(fragment.binding.root, -1, fragment.getString(if (success) R.string.save_file_success else R.string.save_file_failed))
    }
}

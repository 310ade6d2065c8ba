/*
 * Shows a snackbar on the fragment's root view reporting whether saving a record succeeded or
 * failed, picking one of two string resources.
 */
package app.oneline.result

import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment

suspend fun saveRecordToast(
    success: Boolean,
    fragment: OneLineResultV2Fragment
) {
    val binding = fragment.binding
    val message = if (success) {
        fragment.getString(R.string.save_record_success)
    } else {
        fragment.getString(R.string.save_record_failed)
    }
    showSnackbar(binding.root, -1, message = message)
}

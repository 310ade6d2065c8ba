/*
 * Shows a snackbar on the result screen's root view after a file save. The success or failure
 * string is chosen from ok, and the snackbar is anchored on the fragment's current binding.
 */
package app.oneline.video

import app.fragment.ext.showSnackbar
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment

class ShowSaveFileResultCoroutine(private val f: OneLineResultFragment) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(ok: Boolean) {
        val root = f.binding.root
        val msg =
            if (ok) f.getString(R.string.save_file_success) else f.getString(R.string.save_file_failed)
        root.showSnackbar(-1, msg)
    }
}

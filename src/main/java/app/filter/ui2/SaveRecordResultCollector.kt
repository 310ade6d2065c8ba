/*
 * Turns a save outcome into UI feedback: a success or failure snackbar over the video binding, and
 * navigation to the share screen only on success.
 */
package app.filter.ui2

import android.os.Bundle
import app.fragment.ext.navigateTo
import app.fragment.ext.showSnackbar
import app.ui.binding.VideoPlayerBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment

class SaveRecordResultCollector(private val fragment: FilterResultFragment) {
    suspend operator fun invoke(result: ChallengeRecord?) {
        val binding = fragment.binding!! as VideoPlayerBinding
        val msg = if (result != null) R.string.save_record_success else R.string.save_record_failed
        binding.root.showSnackbar(-1, fragment.getString(msg))
        if (result != null) {
            // The recordId argument carries the id that SaveChallengeRecordCollector copied in
            // from the database insert.
            fragment.navigateTo(R.id.filterShareFragment, Bundle().apply { putInt("recordId", result.id) })
        }
    }
}

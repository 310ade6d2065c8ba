/*
 * Runs one record-detail action, picked by kind, as a () -> Any function value. Kind 0 starts
 * playback on the share helper's player and kind 1 deletes the current record. Any other kind
 * builds Koin parameters from the view model's cached flag, record id and preview path.
 */
package app.screen.complete

import app.navigation2.LoggingExceptionHandler
import com.evnelia.color.challenge.presentation.library.challenge_record_detail.ChallengeRecordDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class RecordDetailAction(private val kind: Int, private val fragment: ChallengeRecordDetailFragment) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> { fragment.shareHelper.player?.playWhenReady = true }
        1 -> deleteRecord()
        else -> org.koin.core.parameter.parametersOf(fragment.viewModel.value.cached, fragment.viewModel.value.recordId, fragment.viewModel.value.previewPath ?: "")
    }

    private fun deleteRecord() {
        val vm = fragment.chunk.value
        val record = vm.recordState.value
        // Id -99 marks a record that must not be deleted. The renderer also hides the delete
        // button for this id.
        if (record.id == -99) return
        // The file and row removal runs on Dispatchers.IO, inside the view model's scope.
        vm.viewModelScope.launch(
            Dispatchers.IO + LoggingExceptionHandler(12),
        ) {
            RecordFileDeleter(record, vm).delete()
        }
    }
}

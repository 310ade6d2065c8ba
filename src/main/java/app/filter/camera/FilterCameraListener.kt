package app.filter.camera

import androidx.lifecycle.viewModelScope
import app.filter.FilterNavigationTask
import app.lorvebex.LorveBexFragment
import com.evnelia.color.cameraview.CameraException
import com.evnelia.color.cameraview.CameraListener
import com.evnelia.color.cameraview.VideoResult
import com.evnelia.color.challenge.domain.model.viral.RecordState
import kotlinx.coroutines.launch

/**
 * The record screens' camera listener (kind 2 of the merged camera listener): a finished take
 * cancels the save timeout, ends the take and opens the result screen with its file; a camera
 * error resets the take, which shows the cancel message.
 */
class FilterCameraListener(private val fragment: LorveBexFragment<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : CameraListener() {
    override fun onVideoTaken(result: VideoResult) {
        val viewModel = fragment.viewModel
        viewModel.saveJob?.cancel()
        viewModel.setRecordState(RecordState.FINISHED)
        FilterNavigationTask(11, fragment, result.file.absolutePath).run()
    }

    override fun onCameraError(exception: CameraException) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.resetRecording() }
    }
}

package camera

import androidx.lifecycle.viewModelScope
import com.evnelia.color.cameraview.CameraListener
import com.evnelia.color.cameraview.VideoResult
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import kotlinx.coroutines.launch

/**
 * The play screen's camera listener (kind 1: fill colouring): once the round's video is written,
 * the view model hands it on as the round's recording.
 */
class FragmentCameraListener(private val fragment: ChallengePlayFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : CameraListener() {
    override fun onVideoTaken(result: VideoResult) {
        val viewModel = fragment.playViewModel
        viewModel.recordingJob = viewModel.viewModelScope.launch { viewModel.saveRecording() }
    }
}

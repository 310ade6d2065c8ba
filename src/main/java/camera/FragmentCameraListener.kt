package camera

import com.evnelia.color.cameraview.CameraListener
import com.evnelia.color.cameraview.VideoResult
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment

/**
 * The play screen's camera listener (kind 1: fill colouring): the take's file is the round's
 * recording, which the view model's saveRecording (started by PlayStateUpdater) hands on.
 */
class FragmentCameraListener(private val fragment: ChallengePlayFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : CameraListener() {
    override fun onVideoTaken(result: VideoResult) {
        fragment.playViewModel.recordingPath = result.file.absolutePath
    }
}

package app.oneline.play

import com.evnelia.color.cameraview.CameraListener
import com.evnelia.color.cameraview.VideoResult
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment

/**
 * The one-line kind (3) of app/galromex/levelplay/IndexedSource, the play screen's camera
 * listener in record mode: the recorded video goes to the result screen.
 */
class OneLineCameraListener(
    private val fragment: OneLinePlayFragment,
    kind: Int,
) : CameraListener() {
    override fun onVideoTaken(result: VideoResult) {
        fragment.navigateToResult(videoPath = result.file.absolutePath)
    }
}

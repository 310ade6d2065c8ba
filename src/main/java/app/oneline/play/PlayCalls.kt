package app.oneline.play

import app.screen.home.ChallengeStateViewModel
import com.evnelia.color.cameraview.CameraView
import java.io.File

// The names the one-line play steps call, on the classes that hold them.

/** Records to [file]; the camera listener gets the video when it stops. */
fun CameraView.startRecording(file: File) = takeVideo(file)

fun CameraView.stopRecording() = stopVideo()

/** A won level: the shared streak goes up by one. */
fun ChallengeStateViewModel.onLevelCompleted() = setStreak(streak.value + 1)

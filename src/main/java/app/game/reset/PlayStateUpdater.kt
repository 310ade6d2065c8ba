/*
 * Applies one PlayState value to the fragment's controls, sound, camera, timer and result views.
 * IDLE and PLAYING pass largely mirrored sets of views to the i0_2 helpers, and PLAYING also
 * starts camera recording and the view model timer. SAVING colours the result as right or wrong
 * and waits. It then either stops recording and lets the view model save it, or sends the
 * playground through CaptureAndSaveJob. FINISHED passes only the result views to D, and any other
 * state is ignored.
 */
package app.game.reset

import android.view.View
import androidx.lifecycle.viewModelScope
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.facebook.internal.i0_2
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.btnBack
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.btnCancel
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.btnFlip
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.btnSpeaker
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.btnStart
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.celebrationView
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.isAnswerCorrect
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.isCameraEnabled
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.play
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.playground
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.pointer
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.rdoGroup
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.resultForeground
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.resultView
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.tvCountdown
import app.fragment.ext.logFragmentEvent as logEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//
// Handles state transitions:
// IDLE → PLAYING → SAVING → FINISHED
//
class PlayStateUpdater(
    private val fragment: ChallengePlayFragment,
) {
    private val binding get() = fragment.binding

    /**
     * Must be called from a coroutine. SAVING suspends for 600 ms and, without a camera, until
     * CaptureAndSaveJob returns, so the caller resumes only after all of that.
     */
    suspend operator fun invoke(state: PlayState) {
        when (state) {
            // ----------------------------
            // IDLE CASE
            // ----------------------------
            PlayState.IDLE -> {

                // IDLE passes start, pointer, radio group, back and speaker to m0, and cancel,
                // countdown and result overlay to D. PLAYING reverses this for every view except
                // the result overlay, which goes to D in both states.
                i0_2.m0(binding.btnStart)

                i0_2.Z(binding.btnStart)
                i0_2.m0(binding.pointer)

                i0_2.c(binding.pointer)
                i0_2.m0(binding.rdoGroup)
                i0_2.m0(binding.btnBack)
                i0_2.m0(binding.btnSpeaker)
                i0_2.D(binding.btnCancel)
                i0_2.D(binding.tvCountdown)
                i0_2.D(binding.resultForeground)
                // The flip button depends only on whether the camera is enabled, so without a
                // camera it is GONE in every state.
                binding.btnFlip.visibility =
                    if (fragment.isCameraEnabled) View.VISIBLE else View.GONE
            }

            // ----------------------------
            // PLAYING CASE
            // ----------------------------
            PlayState.PLAYING -> {
                // Volume is raised to full only when not muted, so a muted session gets no volume
                // change here.
                if (!fragment.playViewModel.isMuted.value)
                    fragment.soundPlayer.setVolume(1f)

                i0_2.D(binding.btnStart)
                // Clears any animation still attached to the start button and pointer, which IDLE
                // passed to Z and c.
                binding.btnStart.clearAnimation()
                i0_2.D(binding.pointer)
                binding.pointer.clearAnimation()

                i0_2.D(binding.rdoGroup)
                i0_2.D(binding.btnBack)
                i0_2.D(binding.btnSpeaker)
                i0_2.m0(binding.btnCancel)
                i0_2.m0(binding.tvCountdown)
                i0_2.D(binding.resultForeground)

                i0_2.D(binding.btnFlip)

                if (fragment.isCameraEnabled) {
                    // Naming the file by the current millisecond time gives each round its own
                    // file in the video directory. The path is kept on the view model before
                    // recording starts, and SAVING later calls saveRecording.
                    val path = "${fragment.assetConfig.getVideoDirPath()}/${System.currentTimeMillis()}.mp4"
                    val file = File(path)
                    fragment.playViewModel.recordingPath = path

                    binding.cameraView.startRecording(file)
                }
                val viewModel = fragment.playViewModel
                // The view model is reset before the timer starts. The timer runs in
                // viewModelScope, so it is not tied to this suspend call and is stopped only by
                // cancelling timerJob or by that scope ending.
                viewModel.reset()
                viewModel.timerJob = viewModel.viewModelScope.launch {
                    viewModel.runTimer()
                }

                fragment.logEvent("osv_playing_screen", null)
            }

            // ----------------------------
            // SAVING CASE
            // ----------------------------
            PlayState.SAVING -> {
                i0_2.D(binding.tvCountdown)
                fragment.playViewModel.reset()

                // Computed once and reused as shouldSave for CaptureAndSaveJob, so a wrong answer
                // reaches SaveRecordingJob with shouldSave false.
                val correct = fragment.isAnswerCorrect()
                if (correct) {
                    fragment.playStateLazy.value.onCorrectAnswer()

                    binding.resultForeground.setBackgroundResource(R.color.success)
                    binding.resultView.setBackgroundResource(R.color.success)
                    binding.labelTwo.text = fragment.getString(R.string.correct)
                    binding.celebrationView.play()
                } else {
                    binding.resultForeground.setBackgroundResource(R.color.lose)
                    binding.resultView.setBackgroundResource(R.color.lose)
                    binding.labelTwo.text = fragment.getString(R.string.incorrect)
                    // A fail reason already set elsewhere is kept. Only a blank one is filled with
                    // the generic text.
                    if (fragment.playViewModel.failReason.isBlank()) {
                        fragment.playViewModel.failReason = "wrong answer"
                    }
                }

                i0_2.m0(binding.resultForeground)
                i0_2.f0(binding.resultView)

                // Recording stops, or the capture starts, only after the result colours and label
                // have been applied.
                delay(600)

                if (fragment.isCameraEnabled) {
                    binding.cameraView.stopRecording()
                    val viewModel = fragment.playViewModel
                    // This branch returns without waiting for saveRecording. Its job is kept in
                    // recordingJob.
                    viewModel.recordingJob = viewModel.viewModelScope.launch {
                        viewModel.saveRecording()
                    }
                } else {
                    // Without a camera, the playground gets the background colour and each brush
                    // view goes through D before capture. SaveRecordingJob later sets the
                    // playground background to null.
                    binding.playground.setBackgroundResource(R.color.background)
                    for (view in fragment.brushViews) {
                        i0_2.D(view)
                    }
                    // Capture the drawing off the main thread, then hand the file back
                    withContext(Dispatchers.IO + CaptureErrorHandler(fragment)) {
                        // withContext suspends this branch until CaptureAndSaveJob, including its
                        // one-second delay and the main-thread handoff, has returned.
                        CaptureAndSaveJob(fragment, correct).run()
                    }
                }
            }

            PlayState.FINISHED -> {
                // The playground, brush views and controls are left as SAVING set them.
                i0_2.D(binding.resultForeground)
                i0_2.D(binding.resultView)
            }

            else -> Unit
        }
    }
}

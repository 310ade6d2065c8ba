/*
 * Reacts to each PlayState of the one-line play screen by reconfiguring the fragment's views and
 * starting or cancelling the view model's coroutines. PLAYING clears the draw view, enables
 * drawing, may start camera recording and replaces the level job with a CountdownTicker. SAVING
 * cancels that job, shows a success or lose result based on whether the drawing is complete, waits
 * one second, then either stops recording and launches a DelayedFlagSetter as the save job, or
 * hands off to RecordingDelayCoroutine on IO. IDLE and FINISHED reset parts of the screen, and
 * other states do nothing.
 */
package app.oneline.play

import android.view.View
import androidx.lifecycle.viewModelScope
import app.navigation2.LoggingExceptionHandler
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment
import com.facebook.internal.i0_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Updates the play screen for each [PlayState]. */
class PlayStateCoroutine(
    private val fragment: OneLinePlayFragment,
) : suspend (PlayState) -> Unit {

    override suspend fun invoke(state: PlayState) {
        when (state) {
            PlayState.IDLE -> {
                val b = fragment.binding
                i0_2.m0(b.btnStart)
                i0_2.Z(b.btnStart)
                i0_2.m0(b.pointer)
                i0_2.c(b.pointer)
                i0_2.m0(b.rdoGroup)
                i0_2.m0(b.btnBack)
                i0_2.m0(b.btnSpeaker)
                i0_2.D(b.btnCancel)
                i0_2.D(b.tvCountdown)
                i0_2.D(b.resultForeground)
                // The flip button is visible only in recording mode and gone otherwise, so it
                // takes no layout space when not recording.
                b.btnFlip.visibility = if (fragment.isRecording()) View.VISIBLE else View.GONE

                // Drawing stays disabled while idle, and only the PLAYING branch turns it on.
                b.drawOneLine.setEnableDraw(false)
            }

            PlayState.PLAYING -> {
                val b = fragment.binding
                // Reset dot canvas
                b.drawOneLine.inputLocked.set(true)
                b.drawOneLine.points.clear()
                b.drawOneLine.invalidate()

                // Full volume is restored only when the view model is not paused; while paused,
                // the player's volume is left as it is.
                if (!fragment.playViewModel.pausedState.value) {
                    fragment.audioPlayer.setVolume(1.0f)
                }
                i0_2.D(b.btnStart)
                b.btnStart.clearAnimation()
                i0_2.D(b.pointer)
                b.pointer.clearAnimation()
                i0_2.D(b.rdoGroup)
                // INVISIBLE rather than GONE keeps the back button's space in the layout during
                // play.
                b.btnBack.visibility = View.INVISIBLE
                i0_2.D(b.btnSpeaker)
                i0_2.m0(b.btnCancel)
                i0_2.m0(b.tvCountdown)
                i0_2.D(b.resultForeground)
                i0_2.D(b.btnFlip)
                b.drawOneLine.setEnableDraw(true)

                if (fragment.isRecording()) {
                    // Using the current time in milliseconds gives each recording start its own
                    // .mp4 name inside the temp directory.
                    val path = fragment.adsHelper.getTempDirPath() + "/" + System.currentTimeMillis() + ".mp4"
                    val file = File(path)
                    b.cameraView.startRecording(file)
                }
                val viewModel = fragment.playViewModel
                // Cancelling first means that a repeated PLAYING replaces the earlier ticker
                // instead of starting a second one beside it.
                viewModel.cancelLevelJob()
                viewModel.levelJob = viewModel.viewModelScope.launch { CountdownTicker(viewModel).run() }
            }

            PlayState.SAVING -> {
                val b = fragment.binding
                i0_2.D(b.tvCountdown)
                // The countdown is cancelled before the outcome is decided, so it cannot tick
                // while the result is shown.
                fragment.playViewModel.cancelLevelJob()

                // Only a completed drawing reports the level as completed and plays the fireworks.
                // Otherwise only the colours and the text change.
                if (b.drawOneLine.isCompleted) {
                    fragment.sharedViewModel.onLevelCompleted()
                    b.resultForeground.setBackgroundResource(R.color.success)
                    b.resultView.setBackgroundResource(R.color.success)
                    b.tvResult.text = fragment.getString(R.string.correct)
                    b.fireworkAnim.playAnimation()
                } else {
                    b.resultForeground.setBackgroundResource(R.color.lose)
                    b.resultView.setBackgroundResource(R.color.lose)
                    b.tvResult.text = fragment.getString(R.string.incorrect)
                }
                i0_2.m0(b.resultForeground)
                i0_2.f0(b.resultView)
                // Because invoke suspends here, the result stays on screen for one second before
                // recording stops or saving begins.
                delay(1000L)

                // After the result has been shown, stop the recording or save the drawing
                if (fragment.isRecording()) {
                    // In recording mode, the saved video path is not taken through
                    // RecordingDelayCoroutine. The save job started here is stored in saveJob
                    // instead.
                    fragment.binding.cameraView.stopRecording()
                    val viewModel = fragment.playViewModel
                    viewModel.saveJob = viewModel.viewModelScope.launch { DelayedFlagSetter(viewModel).run() }
                } else {
                    // The background is set before RecordingDelayCoroutine reads the draw view,
                    // and VideoResultCoroutine clears it to null afterwards.
                    fragment.binding.drawOneLine.setBackgroundResource(R.color.background)
                    // Saving runs on IO with a logging exception handler added to the context.
                    withContext(Dispatchers.IO + LoggingExceptionHandler(0), RecordingDelayCoroutine(fragment))
                }
            }

            PlayState.FINISHED -> {
                val b = fragment.binding
                // FINISHED only changes the two result views. The other controls keep whatever
                // state SAVING left them in.
                i0_2.D(b.resultForeground)
                i0_2.D(b.resultView)
            }

            else -> Unit
        }
    }
}

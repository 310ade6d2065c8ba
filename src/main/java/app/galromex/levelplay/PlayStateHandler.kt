/*
 * Drives the play screen from the play state. IDLE and PLAYING set which controls show, and
 * PLAYING also moves the layout guides, shows the current challenge, may play a sound, may start
 * camera recording and starts a countdown job held in the view model. SAVING cancels that job and
 * then, after the when, shows a success or lose result and waits 600 ms. After that it either
 * stops recording and starts a delayed-emit job, or sets FINISHED and navigates to results.
 * FINISHED and unlisted states return early. IDLE and PLAYING fall through to a check that only
 * SAVING passes.
 */
package app.galromex.levelplay

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import androidx.lifecycle.viewModelScope
import com.facebook.internal.i0_2
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/** Reacts to play state transitions: IDLE, PLAYING, SAVING, FINISHED. */
class PlayStateHandler(private val fragment: SenseLevelPlayFragment) {
    suspend operator fun invoke(playState: PlayState) {
    val binding = fragment.binding
        when (playState) {
            PlayState.IDLE -> {
                i0_2.D(binding.tvChallengeCount)
                i0_2.D(binding.tvChallengeTotal)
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
                binding.btnFlip.isVisible = fragment.isCameraEnabled
                // Set false here and true in PLAYING, so the challenge view's initialized flag
                // follows whether a round is showing.
                binding.challengeView.initialized.set(false)
            }

            PlayState.PLAYING -> {
                // Moves the two guidelines to 70% and 30%. Each guide's layoutParams is reassigned
                // so the layout picks up the changed guidePercent.
                val topParams = binding.topView.layoutParams as LayoutParams
                topParams.guidePercent = .7f
                binding.topView.layoutParams = topParams
                val bottomParams = binding.bottomView.layoutParams as LayoutParams
                bottomParams.guidePercent = .3f
                binding.bottomView.layoutParams = bottomParams
                // Level and index are read from the view model's flow values at this moment, not
                // passed in with the state.
                val level = fragment.viewModel.senseLevelFlow.value
                val idx = fragment.viewModel.currentIndexFlow.value
                binding.challengeView.setView(level.challenges[idx])
                // The sound plays only while the view model's busy flag is false.
                if (!fragment.viewModel.busyFlow.value)
                    fragment.soundPlayer.play(1f)
                i0_2.m0(binding.tvChallengeCount)
                i0_2.m0(binding.tvChallengeTotal)
                i0_2.D(binding.btnStart)
                binding.btnStart.clearAnimation()
                i0_2.D(binding.pointer)
                binding.pointer.clearAnimation()
                i0_2.D(binding.rdoGroup)
                binding.btnBack.visibility = View.INVISIBLE
                i0_2.D(binding.btnSpeaker)
                i0_2.m0(binding.btnCancel)
                i0_2.m0(binding.tvCountdown)
                i0_2.D(binding.resultForeground)
                i0_2.D(binding.btnFlip)
                binding.challengeView.initialized.set(true)

                if (fragment.isCameraEnabled) {
                    // The file name is the current epoch milliseconds with .mp4, placed in the
                    // temp directory that the ads object reports.
                    val outFile = File(
                        "${fragment.adsLazy.value.getTempDirPath()}/${System.currentTimeMillis()}.mp4"
                    )
                    binding.cameraView.startRecording(outFile)
                }
                fragment.viewModel.run {
                    // Any earlier pending job is cancelled before the new countdown job is stored
                    // in pendingJob.
                    cancelPendingJob()
                    pendingJob = this.viewModelScope.launch { CountdownCoroutine(this@run)() }
                }
            }

            PlayState.SAVING -> {
                i0_2.D(binding.tvCountdown)
                // Stops the countdown started in PLAYING. The result handling for SAVING runs
                // after the when.
                fragment.viewModel.cancelPendingJob()
            }

            PlayState.FINISHED -> {
                i0_2.D(binding.resultForeground)
                i0_2.D(binding.resultView)
                return
            }
            else -> return
        }
        if (playState == PlayState.SAVING) {
            // tryAdvanceTopic(true) decides the outcome. True shows the success color, correct
            // text and animation. False shows the lose color and incorrect text.
            val success = fragment.viewModel.tryAdvanceTopic(true)
            if (success) {
                fragment.navigationLazy.value.onCorrectAnswer()
                binding.resultForeground.setBackgroundResource(R.color.success)
                binding.resultView.setBackgroundResource(R.color.success)
                binding.resultText.text = fragment.getString(R.string.correct)
                binding.successAnimation.playAnimation()
            } else {
                binding.resultForeground.setBackgroundResource(R.color.lose)
                binding.resultView.setBackgroundResource(R.color.lose)
                binding.resultText.text = fragment.getString(R.string.incorrect)
            }
            i0_2.m0(binding.resultForeground)
            i0_2.f0(binding.resultView)
            // Keeps the result on screen for 600 ms before recording stops or the screen moves on.
            // This suspends the caller's coroutine.
            delay(600L)
            if (fragment.isCameraEnabled) {
                // With the camera on, FINISHED is not set here. Instead a delayed-emit job is
                // stored on the view model.
                binding.cameraView.stopRecording()
                fragment.viewModel.run {
                    delayedEmitJob = this.viewModelScope.launch { DelayedEmitCoroutine(this@run)() }
                }
            } else {
                fragment.viewModel.setPlayState(PlayState.FINISHED)
                // Navigation runs in the fragment's lifecycle scope, so it is bound to the
                // fragment rather than to the view model.
                fragment.lifecycleScope.launch {
                    ResultNavigationCoroutine(fragment, "")()
                }
            }
        }
    }
}

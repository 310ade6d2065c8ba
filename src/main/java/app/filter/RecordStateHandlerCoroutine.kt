/*
 * Applies one RecordState to the record screen's views, camera, audio and view-model jobs. IDLE
 * and FINISHED only change views. RECORDING resets the drawing, starts a camera video and starts a
 * fresh timer job. SAVING stops the timer, waits a second, stops the video and launches the save
 * step. The function touches views, so callers must run it on the main thread.
 */
package app.filter

import android.view.View
import app.data.prefs.AppFileManager
import app.lorvebex.EnableSaveAfterDelay
import app.lorvebex.RecordTimerTicker
import app.ui.binding.LoadingGameBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.RecordState
import com.evnelia.color.challenge.presentation.filter.record.one_line.FilterRecordOneLineFragment
import androidx.lifecycle.viewModelScope
import com.facebook.internal.i0_2
import java.io.File

suspend fun handleRecordState(
    state: RecordState,
    fragment: FilterRecordOneLineFragment
) {
    when (state) {
        RecordState.IDLE -> {
            // Reset the record controls
            val binding = fragment.binding as LoadingGameBinding
            binding.frameContainer.setBackgroundResource(R.drawable.start_record_bg)
            // INVISIBLE, so the hidden controls keep their layout space.
            binding.stopRecordInner.setVisibility(View.INVISIBLE)
            binding.recordProgress.setVisibility(View.INVISIBLE)
            i0_2.m0(binding.btnFlip)
            i0_2.m0(binding.contentBinding.btnBack)
            binding.tvElapsed.setVisibility(View.INVISIBLE)
            binding.tvTotalTime.setVisibility(View.INVISIBLE)
            binding.tvResult.setVisibility(View.INVISIBLE)
        }
        RecordState.RECORDING -> {
            // Clear the drawing, show the recording controls and start recording to a new file
            val binding = fragment.binding as LoadingGameBinding
            i0_2.D(binding.recordGuideAnim)
            val drawView = binding.drawView
            drawView.reset()
            drawView.invalidate()
            binding.frameContainer.setBackgroundResource(R.drawable.recording_bg)
            i0_2.m0(binding.stopRecordInner)
            i0_2.m0(binding.recordProgress)
            i0_2.D(binding.btnFlip)
            i0_2.D(binding.contentBinding.btnBack)
            i0_2.m0(binding.tvElapsed)
            i0_2.m0(binding.tvTotalTime)
            binding.drawView.setEnableDraw(true)

            val currentIndex = FilterRecordOneLineFragment.DEFAULT_INDEX
            val mediaPlayer = fragment.audioPlayer.mediaPlayer
            // The audio is rewound only when a player exists, so recording starts from its
            // beginning.
            mediaPlayer?.seekTo(0)

            // A millisecond timestamp as the file name gives each recording its own file in the
            // temp directory.
            val path = fragment.fileManager.getTempDirPath() + "/" + System.currentTimeMillis() + ".mp4"
            binding.cameraView.takeVideo(File(path))

            val viewModel = fragment.viewModel
            // The running ticker is stopped before a new one replaces timerJob, so only one timer
            // counts.
            viewModel.stopTimer()
            viewModel.timerJob = viewModel.viewModelScope.launch { RecordTimerTicker(viewModel).run() }
        }
        RecordState.SAVING -> {
            // Wait one second before finishing the recording
            fragment.viewModel.stopTimer()
            // If this coroutine is cancelled during the delay, stopVideo and the save step never
            // run.
            delay(1000L)
            val binding = fragment.binding as LoadingGameBinding
            binding.cameraView.stopVideo()
            val viewModel = fragment.viewModel
            // saveJob holds the handle so the save step can be found or cancelled later.
            viewModel.saveJob = viewModel.viewModelScope.launch { EnableSaveAfterDelay(viewModel).run() }
        }
        RecordState.FINISHED -> {
            val binding = fragment.binding as LoadingGameBinding
            binding.tvResult.setVisibility(View.INVISIBLE)
        }
        else -> {
            // Do nothing
        }
    }
}

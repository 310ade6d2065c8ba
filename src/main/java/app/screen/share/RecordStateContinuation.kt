/*
 * Drives the recording screen from a RecordState value, switching backgrounds, controls and time
 * labels between the idle and recording layouts. Entering RECORDING rewinds the audio player,
 * starts camera video capture into a temp file, calls toggleRecording and stores a ticker job in
 * viewModel.timerJob. Entering SAVING calls toggleRecording again, waits one second, stops the
 * capture and stores a save job in viewModel.saveJob. Only the SAVING branch suspends, but the
 * function must still be called from a coroutine.
 */
package app.screen.share

import android.view.View
import androidx.lifecycle.viewModelScope
import com.facebook.internal.i0_2.D as hideView
import com.facebook.internal.i0_2.m0 as showView
import app.ui.binding.ProgressGameBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.RecordState
import com.evnelia.color.challenge.presentation.filter.record.coloring.FilterRecordColoringFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun FilterRecordColoringFragment.onRecordState(state: RecordState) {
    val binding = (binding as ProgressGameBinding)
    when (state) {
        RecordState.IDLE -> {
            binding.frameContainer.setBackgroundResource(R.drawable.start_record_bg)
            binding.stopRecordInner.visibility = View.INVISIBLE
            binding.recordProgress.visibility = View.INVISIBLE
            showView(binding.btnFlip)
            showView(binding.contentBinding.btnBack)
            binding.tvElapsed.visibility = View.INVISIBLE
            binding.tvTotalTime.visibility = View.INVISIBLE
            binding.tvResult.visibility = View.INVISIBLE
        }
        RecordState.RECORDING -> {
            hideView(binding.recordGuideAnim)
            binding.frameContainer.setBackgroundResource(R.drawable.recording_bg)
            showView(binding.stopRecordInner)
            showView(binding.recordProgress)
            hideView(binding.btnFlip)
            hideView(binding.contentBinding.btnBack)
            showView(binding.tvElapsed)
            showView(binding.tvTotalTime)
            audioPlayer.mediaPlayer?.seekTo(0)
            // The file name is the current epoch milliseconds, for example 1700000000000.mp4 in
            // the temp directory, so recordings started in different milliseconds get distinct
            // files.
            val file = File("${fileManager.getTempDirPath()}/${System.currentTimeMillis()}.mp4")
            binding.cameraView.takeVideo(file)
            viewModel.toggleRecording()
            viewModel.timerJob = viewModel.viewModelScope.launch {
                viewModel.recordTimerTicker()
            }
        }
        RecordState.SAVING -> {
            viewModel.toggleRecording()
            // The wait comes before stopVideo, so capture keeps running for about one second after
            // toggleRecording.
            delay(1000)
            binding.cameraView.stopVideo()
            viewModel.saveJob = viewModel.viewModelScope.launch {
                viewModel.enableSaveAfterDelay()
            }
        }
        RecordState.FINISHED -> {
            binding.tvResult.visibility = View.INVISIBLE
        }
        else -> Unit
    }

}

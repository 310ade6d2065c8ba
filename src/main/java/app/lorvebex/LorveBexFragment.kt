/*
 * Runs a camera recording screen with background audio, leaving the concrete views to subclasses
 * through the abstract getters. onViewReady collects the view model's elapsed-seconds,
 * save-timeout and cancel flows into the timer, progress and snackbars. onWindowReady attaches the
 * camera, builds and prepares a streamed MediaPlayer, asks for missing permissions, shows a
 * first-visit hint and routes back, record and capture clicks into one handler. Recording moves
 * through RecordViewModel states: IDLE to RECORDING on a record tap, and to SAVING on a second tap
 * or a back press while recording. onStop pauses the audio, later resumes restart it, and
 * onDestroy releases the player.
 */
package app.lorvebex

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.audio.ErrorListener
import app.audio.PreparedListener
import app.sound.SoundPlayer
import config.ConfigReader
import app.data.prefs.PermissionChecker
import app.data.prefs.AppFileManager
import app.core.AssetHost
import ui.click.DebouncedClickListener
import app.data.prefs.AppPreferences
import app.filter.camera.FilterCameraListener
import app.fragment.ext.collectOnViewLifecycle as collectFlowInLifecycle
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.addBackPressedAction as handleBackPressed
import app.fragment.ext.popBackTo
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.showBannerOrNative
import app.fragment.ext.showSnackbar
import app.ui.base.BaseBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.cameraview.CameraView
import com.evnelia.color.challenge.domain.model.viral.RecordState
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.facebook.internal.i0_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.delay
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

abstract class LorveBexFragment<T : ViewBinding> : BaseBindingFragment<T>() {

    private val permissionHelper: PermissionChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    val audioPlayer: SoundPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    private val viralPrefs: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    val viewModel: RecordViewModel by viewModel()

    val fileManager: AppFileManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * Set true only when the user taps the record area, so the permission callback starts
     * recording for that request and not for the automatic one in onWindowReady.
     */
    private val permissionRequested = AtomicBoolean(false)
    /**
     * Makes the save-timeout snackbar appear at most once for each fragment instance.
     */
    private val timeoutShown = AtomicBoolean(false)

    /**
     * Starts true so the first onResume only clears it without starting audio.
     */
    private val skipResume = AtomicBoolean(true)
    private val recordingBlocked = AtomicBoolean(false)

    /**
     * Its name tags the play, back and start analytics events.
     */
    abstract fun getFilter(): ViralFilter
    abstract fun getAnimationView(): LottieAnimationView?
    abstract fun getNativeAd(): NativeAdView
    abstract fun getProgressIndicator(): CircularProgressIndicator?

    abstract fun getCameraContainer(): LinearLayout
    /**
     * Appended to AssetHost.baseUrl to form the URL of the audio track.
     */
    abstract fun getVideoPath(): String?
    abstract fun getBackButton(): ImageView?
    abstract fun getCaptureButton(): ImageView?
    abstract fun getRecordArea(): FrameLayout?
    abstract fun getCameraView(): CameraView?

    abstract fun getTimerView(): TextView?
    abstract fun prepareRecording()

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (permissionRequested.get() && result.values.all { it }) {
                toggleRecording()
            }
        }

    override fun onViewReady() {
        // Formats elapsed seconds as zero-padded minutes and seconds, so 75 gives 01:15, and puts
        // the raw count on the progress indicator.
        collectFlowOnViewCreated(viewModel.elapsedSeconds) { sec ->
            val minute = sec / 60
            val seconds = sec % 60
            getTimerView()?.text = "%02d:%02d".format(Locale.US, minute, seconds)
            getProgressIndicator()?.progress = sec
        }
        collectFlowInScope(viewModel.saveTimeouts) { shouldSave ->
            if (shouldSave && !timeoutShown.get()) {
                timeoutShown.set(true)
                showSnackbar(binding.root, 0, getString(R.string.save_video_timeout))
            }
        }

        // After the subclass prepares for a new recording, the cancel message is delayed by three
        // seconds.
        collectFlowInLifecycle(viewModel.cancelEvents) {
            prepareRecording()
            delay(3000)
            showSnackbar(binding.root, 0, getString(R.string.record_cancel_msg))
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)

        getCameraView()?.let { cameraView ->
            cameraView.setLifecycleOwner(viewLifecycleOwner)
            cameraView.listeners.add(FilterCameraListener(this, 2))
        }

        val player = audioPlayer
        val path = getVideoPath()
        // isPrepared is cleared before the old player is released and replaced; onAudioLoaded and
        // onResume start playback only when it is true.
        player.isPrepared = false
        player.mediaPlayer?.release()
        val mediaPlayer = MediaPlayer()
        player.mediaPlayer = mediaPlayer
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        player.mediaPlayer?.setOnErrorListener(ErrorListener(::onAudioError))
        // The track is streamed as a raw file from the data repository
        val url = AssetHost.baseUrl.plus(path)
        // The stream request carries a raw-content Accept header and a token read from
        // configuration under access_token.
        player.mediaPlayer?.setDataSource(
            player.context,
            Uri.parse(url),
            hashMapOf(
                "Accept" to "application/vnd.github.v3.raw",
                "Authorization" to "token ".plus(ConfigReader(18).read("access_token"))
            )
        )
        // Preparation runs asynchronously, and playback is started from onAudioLoaded through the
        // PreparedListener.
        player.mediaPlayer?.prepareAsync()
        player.mediaPlayer?.setOnPreparedListener(PreparedListener(player, ::onAudioLoaded))

        if (!permissionHelper.hasRequiredPermissions()) {
            // Asks for missing permissions on entry with permissionRequested false, so granting
            // them here does not start recording.
            permissionRequested.set(false)
            permissionLauncher.launch(permissionHelper.getRequiredPermissions())
        }

        //Hint
        getAnimationView()?.let { animationView ->
            if (viralPrefs.storage.preferences.getBoolean("first_viral_record", true)) {
                animationView.playAnimation()
                viralPrefs.storage.putBoolean("first_viral_record", false)
            } else {
                i0_2.D(animationView)
            }
        }

        // The system back press takes the same path as the back button.
        handleBackPressed { onBackClicked() }

        // All three buttons share one debounced handler that dispatches on the view id.
        getBackButton()?.setOnClickListener(DebouncedClickListener(::onClickListener))
        getRecordArea()?.setOnClickListener(DebouncedClickListener(::onClickListener))
        getCaptureButton()?.setOnClickListener(DebouncedClickListener(::onClickListener))
        logFragmentEvent("osv_play_video", hashMapOf("video_name" to getFilter().name))
        showBannerOrNative("banner_camera", "native_camera", getCameraContainer(), getNativeAd())
    }

    private fun onAudioLoaded() {
        val player = audioPlayer
        val mediaPlayer = player.mediaPlayer
        // Starts only if this player is still attached and flagged prepared, because preparation
        // was started without waiting for it.
        if (mediaPlayer != null && player.isPrepared) {
            mediaPlayer.start()
        }
    }

    private fun onAudioError() {
        showSnackbar(binding.root, 0, getString(R.string.load_audio_failed))
    }

    private fun onClickListener(view: View) {
        when (view.id) {
            getBackButton()?.id -> {
                onBackClicked()
            }

            getRecordArea()?.id -> {
                // Without permissions the tap is remembered, so the launcher callback starts
                // recording once every permission is granted.
                if (permissionHelper.hasRequiredPermissions()) {
                    toggleRecording()
                } else {
                    permissionRequested.set(true)
                    permissionLauncher.launch(permissionHelper.getRequiredPermissions())
                }
            }

            getCaptureButton()?.id -> {
                getCameraView()?.toggleFacing()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the fragment itself is destroyed; onStop merely pauses
        // it.
        audioPlayer.release()
    }

    final override fun onDestroyView() {
        // Closes the camera and drops the FilterCameraListener added in onWindowReady, which holds
        // this fragment, before the view is torn down.
        getCameraView()?.close()
        getCameraView()?.listeners?.clear()
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        // The first resume only clears the flag; later resumes restart audio that onStop paused,
        // provided the player is prepared.
        if (skipResume.get()) {
            skipResume.set(false)
        } else if (!skipResume.get()) {
            val player = audioPlayer
            val mediaPlayer = player.mediaPlayer
            if (mediaPlayer != null && player.isPrepared) {
                mediaPlayer.start()
            }
        }

        logScreenView("PlayFilter_PlayFilter")
    }

    final override fun onStop() {
        super.onStop()
        val player = audioPlayer
        val mediaPlayer = player.mediaPlayer
        if (mediaPlayer != null && mediaPlayer.isPlaying) {
            player.mediaPlayer?.pause()
        }
    }

    fun onBackClicked() {
        // A back press while recording stops the ticker and moves to SAVING instead of leaving; in
        // any other state it pops back.
        if (viewModel.recordState.value == RecordState.RECORDING) {
            viewModel.stopTicker()
            viewModel.setRecordState(RecordState.SAVING)
        } else {
            popBackTo(null)
        }

        logFragmentEvent(
            "click_back_play_video",
            hashMapOf("video_name" to getFilter().name)
        )
    }

    fun toggleRecording() {
        // From IDLE this moves to RECORDING unless recordingBlocked is set; from any other state a
        // tap stops the ticker and moves to SAVING.
        if (viewModel.recordState.value == RecordState.IDLE) {
            viewModel.skipResume.set(true)
            if (viewModel.skipResume.get() && !recordingBlocked.get()) {
                viewModel.skipResume.set(false)
                viewModel.setRecordState(RecordState.RECORDING)
            }
            logFragmentEvent("click_start_play_video", hashMapOf("video_name" to getFilter().name))
        } else {
            viewModel.stopTicker()
            viewModel.setRecordState(RecordState.SAVING)
            logFragmentEvent("reclick_record_playing", null)
        }
    }
}

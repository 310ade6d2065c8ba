/*
 * Runs one level of the color-sense challenge: it builds the view binding by hand, wires the
 * buttons, duration radio group and camera, and mirrors the level view model's flows into the UI.
 * createBinding runs first, then onViewReady subscribes one handler per view-model flow, and
 * onWindowReady attaches listeners, starts the ambient music and loads the start ads. Back, cancel
 * and the system back press all go through handleExit, which asks for confirmation only while a
 * round is playing. In camera mode, resumeRequested, pausedManually and SenseLevelPlayTask
 * coordinate so that a pause mid-round stops the recording. The sound player lives for the whole
 * fragment: it is paused in onStop, restarted on later resumes and released in onDestroy.
 */
package com.evnelia.color.challenge.presentation.color_sense.level_play

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import app.ads3.AdManager as AdsManager
import app.sound.SoundPlayer
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import app.config.RemoteConfigReader
import app.ui.binding.SenseLevelPlayBinding
import app.ui.prompt.ConfirmDialog
import app.fragment.ext.collectOnViewLifecycle as collectInDefaultDispatcher
import app.fragment.ext.collectOnViewLifecycle as collectInLifecycleScope
import app.fragment.ext.collectOnViewLifecycle as collectWhenViewCreated
import app.fragment.ext.addBackPressedAction as handleBackPress
import app.fragment.ext.showAdWithFallback as loadBannerAndNative
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.logScreenView as logEventIfNeeded
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showNativeAd
import app.galromex.levelplay.SenseLevelPlayFragmentArgs
import app.galromex.levelplay.SenseLevelPlayViewModel
import app.galromex.levelplay.PlayStateHandler
import app.galromex.levelplay.LevelInfoUpdate
import app.galromex.levelplay.TimerDisplay
import app.galromex.levelplay.SoundToggle
import app.galromex.levelplay.TimeoutNotifier
import app.galromex.levelplay.RecordCancelCoroutine
import app.galromex.levelplay.ResetPlayCoroutine
import app.galromex.levelplay.ResultNavigationCoroutine
import app.galromex.levelplay.LevelPlayLambda
import app.galromex.levelplay.SenseLevelPlayTask
import app.galromex.levelplay.playState
import app.galromex.levelplay.progressFlow
import app.galromex.levelplay.mutedState
import app.galromex.levelplay.selectedDuration
import app.galromex.levelplay.confirmFlow
import app.galromex.levelplay.finishedUiFlow
import app.galromex.levelplay.drawLevelInfoFlowReadOnly
import app.data.prefs.AppFileManager
import app.screen.home.ChallengeStateViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.android.ext.android.inject
import widget.SenseChallengeListener as ChallengeViewListener
import app.screen.home.ChallengeStateViewModel as MainViewModel

import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.cameraview.CameraView
import com.evnelia.color.cameraview.CameraListener
import com.evnelia.color.cameraview.VideoResult
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.custom_view.SenseChallengeView
import com.facebook.internal.i0_2

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.lifecycle.viewModelScope

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the challenge view's listener; onWindowReady registers this fragment on challengeView.
 */
class SenseLevelPlayFragment : BaseBindingFragment<SenseLevelPlayBinding>(),
    ChallengeViewListener {
    private val args by navArgs<SenseLevelPlayFragmentArgs>()
    /**
     * Read from the nav args on first access and fixed after that; it decides whether the camera
     * listener is attached, whether start sets resumeRequested, and whether onPause stops a
     * recording.
     */
    val isCameraEnabled: Boolean by lazy {
        args.isRecord
    }
    private val isLowEnd by lazy {
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH
    }
    private val isRoundStarted by lazy {
        viewModel.playState.value == PlayState.PLAYING
    }
    /**
     * The screen name reported by logEventIfNeeded on every resume.
     */
    private val analyticsScreenName: String
        get() = "Sense_PlayChallenge"
    /**
     * From API 30 upward the status bar uses the transparent color, below that the background
     * color; passing a null theme resolves the color without theme attributes.
     */
    override fun getStatusBarColor(): Int =
        resources.getColor(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                R.color.transparent
            } else {
                R.color.background
            },
            null
        )
    private val mainViewModel: MainViewModel by viewModel()
    /**
     * The Koin view model is built with the level's topicId and levelId as parameters, on the
     * first read of value, so the nav args must be readable by then.
     */
    val viewModelDelegate = viewModel<SenseLevelPlayViewModel> { parametersOf(args.topicId, args.levelId) }
    val viewModel: SenseLevelPlayViewModel get() = viewModelDelegate.value
    val topicId: String get() = args.topicId.orEmpty()
    val levelId: Int get() = args.levelId
    /** Where a camera-mode take is written (its temp dir). */
    val adsLazy = inject<AppFileManager>()
    /** The activity's shared streak: a passed level adds one. */
    val navigationLazy = activityViewModel<ChallengeStateViewModel>()
    /** Set while the screen is paused, so a camera start held back for the ad does not run then. */
    @JvmField val pausedManually = AtomicBoolean(false)
    private val ads by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AdsManager>()
    }
    /**
     * Fetched from Koin on the first use; onDestroy releases it, so a new fragment instance gets a
     * fresh lookup.
     */
    val soundPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SoundPlayer>()
    }
    private val isStartRequested = AtomicBoolean(false)
    /**
     * Starts true, and the first onResume clears it, so only later resumes restart the music.
     */
    private val isFirstResume = AtomicBoolean(true)
    val isExiting = AtomicBoolean(false)

    /**
     * Routes clicks by view id; ids not listed are ignored. The companion's onClickListener
     * reaches it from outside the fragment.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                logEvent("click_x_play_1colorsense", null)
                handleExit()
            }
            R.id.btn_start -> {
                logEvent("click_start_play_galromex", null)
                // Before a start that is not busy, the music is muted to volume 0;
                // playAmbientMusic later sets it back to 1.
                if (!viewModel.busyFlow.value) {
                    soundPlayer.setVolume(volume = 0.0f)
                }
                // In camera mode the round starts once the ad is done (SenseLevelPlayTask 1).
                if (isCameraEnabled) {
                    viewModel.resumeRequested.set(true)
                }
                showNativeAd(binding!!.nativeAd, "native_play")
                // SenseLevelPlayTask 1 is handed to showInterstitialThen to run after the
                // full_start interstitial.
                showInterstitialThen("full_start", SenseLevelPlayTask(this, 1))
            }
            R.id.btn_speaker -> {
                if (!viewModel.busyFlow.value) {
                    logEvent("click_mute_music_galromex", null)
                }
                // Each tap flips the muted flag; the click is logged only when the view model is
                // not busy.
                val mutedState = viewModel.mutedState
                mutedState.value = !mutedState.value
            }
            R.id.btn_cancel -> {
                logEvent("click_x_when_playing_sense", null)
                handleExit()
            }
            R.id.btn_flip -> {
                binding!!.cameraView.toggleFacing()
            }
        }
    }

    /**
     * Inflates the layout with no parent and looks up each child in a fixed order. missingId is
     * set before each lookup, so when the run block exits early it holds the first absent id. For
     * example, if btn_flip is not found, missingId is R.id.btn_flip and the exception reads
     * "Missing required view with ID: <package>:id/btn_flip". The barrier, the firework guides and
     * the three radio buttons are only checked for presence and are not kept in the binding. The
     * return inside run leaves createBinding itself.
     */
    override fun createBinding(): SenseLevelPlayBinding {
        val view = layoutInflater.inflate(R.layout.fragment_sense_level_play, null, false)
        var missingId = R.id.banner
        run {
            val banner = c_2.Z(R.id.banner, view) as LinearLayout? ?: return@run
            missingId = R.id.barrier
            c_2.Z(R.id.barrier, view) as Barrier? ?: return@run
            missingId = R.id.btn_back
            val btnBack = c_2.Z(R.id.btn_back, view) as ImageView? ?: return@run
            missingId = R.id.btn_cancel
            val btnCancel = c_2.Z(R.id.btn_cancel, view) as ImageView? ?: return@run
            missingId = R.id.btn_flip
            val btnFlip = c_2.Z(R.id.btn_flip, view) as ImageView? ?: return@run
            missingId = R.id.btn_speaker
            val btnSpeaker = c_2.Z(R.id.btn_speaker, view) as ImageView? ?: return@run
            missingId = R.id.btn_start
            val btnStart = c_2.Z(R.id.btn_start, view) as TextView? ?: return@run
            missingId = R.id.camera_view
            val cameraView = c_2.Z(R.id.camera_view, view) as CameraView? ?: return@run
            missingId = R.id.challenge_view
            val challengeView = c_2.Z(R.id.challenge_view, view) as SenseChallengeView? ?: return@run
            missingId = R.id.firework_anim
            val fireworkAnim = c_2.Z(R.id.firework_anim, view) as LottieAnimationView? ?: return@run
            missingId = R.id.firework_guide_bottom
            c_2.Z(R.id.firework_guide_bottom, view) as Guideline? ?: return@run
            missingId = R.id.firework_guide_top
            c_2.Z(R.id.firework_guide_top, view) as Guideline? ?: return@run
            missingId = R.id.native_ad
            val nativeAd = c_2.Z(R.id.native_ad, view) as NativeAdView? ?: return@run
            missingId = R.id.overlay_view
            val overlayView = c_2.Z(R.id.overlay_view, view) as ConstraintLayout? ?: return@run
            missingId = R.id.playground_bottom_guideline
            val playgroundBottomGuideline =
                c_2.Z(R.id.playground_bottom_guideline, view) as Guideline? ?: return@run
            missingId = R.id.playground_top_guideline
            val playgroundTopGuideline =
                c_2.Z(R.id.playground_top_guideline, view) as Guideline? ?: return@run
            missingId = R.id.pointer
            val pointer = c_2.Z(R.id.pointer, view) as ImageView? ?: return@run
            missingId = R.id.rdo_15s
            c_2.Z(R.id.rdo_15s, view) as RadioButton? ?: return@run
            missingId = R.id.rdo_30s
            c_2.Z(R.id.rdo_30s, view) as RadioButton? ?: return@run
            missingId = R.id.rdo_60s
            c_2.Z(R.id.rdo_60s, view) as RadioButton? ?: return@run
            missingId = R.id.rdo_group
            val rdoGroup = c_2.Z(R.id.rdo_group, view) as RadioGroup? ?: return@run
            missingId = R.id.result_foreground
            val resultForeground = c_2.Z(R.id.result_foreground, view) as FrameLayout? ?: return@run
            missingId = R.id.result_view
            val resultView = c_2.Z(R.id.result_view, view) as FrameLayout? ?: return@run
            missingId = R.id.screen_view
            val screenView = c_2.Z(R.id.screen_view, view) as ConstraintLayout? ?: return@run
            missingId = R.id.tv_challenge_count
            val tvChallengeCount = c_2.Z(R.id.tv_challenge_count, view) as TextView? ?: return@run
            missingId = R.id.tv_challenge_total
            val tvChallengeTotal = c_2.Z(R.id.tv_challenge_total, view) as TextView? ?: return@run
            missingId = R.id.tv_countdown
            val tvCountdown = c_2.Z(R.id.tv_countdown, view) as TextView? ?: return@run
            missingId = R.id.tv_level_label
            val tvLevelLabel = c_2.Z(R.id.tv_level_label, view) as TextView? ?: return@run
            missingId = R.id.tv_result
            val tvResult = c_2.Z(R.id.tv_result, view) as TextView? ?: return@run
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return SenseLevelPlayBinding(
                view as FrameLayout, banner,
                btnBack, btnCancel, btnFlip, btnSpeaker, btnStart,
                cameraView, challengeView, fireworkAnim, nativeAd, overlayView,
                playgroundBottomGuideline, playgroundTopGuideline, pointer, rdoGroup,
                resultForeground, resultView, screenView, tvChallengeCount,
                tvChallengeTotal, tvCountdown, tvLevelLabel, tvResult
            )
        }
        // Reached only when a required child view is absent from the layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewReady() {
        // Each emission builds a new handler object bound to this fragment and invokes it with the
        // value.
        collectWhenViewCreated(viewModel.drawLevelInfoFlowReadOnly) { LevelInfoUpdate(this)(it) }
        collectWhenViewCreated(viewModel.playState) { PlayStateHandler(this)(it) }
        collectWhenViewCreated(viewModel.progressFlow) { TimerDisplay(this)(it) }
        collectWhenViewCreated(viewModel.busyFlow) { SoundToggle(this)(it) }
        // A null confirm value counts as false, because only true passes the == true check.
        collectInLifecycleScope(viewModel.confirmFlow) { TimeoutNotifier(this)(it == true) }
        // The emitted value is ignored; every emission runs a new RecordCancelCoroutine.
        collectInDefaultDispatcher(viewModel.finishedUiFlow) { RecordCancelCoroutine(this).run() }
    }

    override fun onWindowReady() {
        val screenView = binding!!.screenView
        i0_2.s(screenView, 15)
        val overlayView = binding!!.overlayView
        i0_2.s(overlayView, 15)
        // Only in camera mode is the camera tied to the view lifecycle and given a video listener.
        // The overlay then has no background, while outside camera mode it gets the solid
        // background color.
        if (isCameraEnabled) {
            val owner = viewLifecycleOwner
            val cameraView = binding!!.cameraView
            cameraView.setLifecycleOwner(owner)
            cameraView.cameraListeners.add(object : CameraListener() {
                override fun onVideoTaken(result: VideoResult) {
                    // Navigation runs in the fragment's lifecycleScope, not the view's, and uses
                    // the absolute path of the recorded file.
                    lifecycleScope.launch { ResultNavigationCoroutine(this@SenseLevelPlayFragment, result.file.absolutePath).run() }
                }
            })
            binding!!.overlayView.background = null
        } else {
            binding!!.overlayView.setBackgroundResource(R.color.background)
        }
        binding!!.challengeView.setListener(this)
        binding!!.rdoGroup.setOnCheckedChangeListener { _, _ ->
            logEvent("click_timing_galromex", null)
            // Stores the chosen duration in the view model on each change; for example, checking
            // rdo_60s stores 60.
            viewModel.selectedDuration.value = getSelectedDurationSeconds()
        }
        // The first onResume skips the music because it has already started here.
        playAmbientMusic()
        handleBackPress { handleExit() }
        // All five buttons share onViewClick, each wrapped in a DebouncedClickListener.
        binding!!.btnBack.setOnClickListener(DebouncedClickListener { onViewClick(it) })
        binding!!.btnCancel.setOnClickListener(DebouncedClickListener { onViewClick(it) })
        binding!!.btnSpeaker.setOnClickListener(DebouncedClickListener { onViewClick(it) })
        binding!!.btnStart.setOnClickListener(DebouncedClickListener { onViewClick(it) })
        binding!!.btnFlip.setOnClickListener(DebouncedClickListener { onViewClick(it) })
        logEvent("osv_play_1colorsense", null)
        val banner = binding!!.banner
        val nativeAd = binding!!.nativeAd
        // Requests the banner_start banner and the native_start native ad into the two ad views.
        loadBannerAndNative("banner_start", "native_start", banner, nativeAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView because the player belongs to the
        // fragment and outlives a recreated view.
        soundPlayer.release()
    }

    override fun onDestroyView() {
        // Safe calls are used because binding may already be null. Clearing the listeners drops
        // the anonymous listener that holds this fragment.
        binding?.cameraView?.onDeInit()
        binding?.cameraView?.cameraListeners?.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, matching the set in onPause.
        pausedManually.set(false)
        // The first resume follows windowReady, which already started the music.
        if (isFirstResume.get()) {
            isFirstResume.set(false)
        } else {
            if (!isFirstResume.get()) {
                // On later resumes the music restarts only while the view model is not busy.
                if (!viewModel.busyFlow.value) {
                    playAmbientMusic()
                }
            }
        }
        logEventIfNeeded(analyticsScreenName)
    }

    override fun onStop() {
        super.onStop()
        // Only pauses the music; a later resume plays it again through playAmbientMusic.
        soundPlayer.pause()
    }

    /**
     * Maps the checked radio button to seconds. No selection (-1) or any other id gives 15, so the
     * result is always 15, 30 or 60.
     */
    fun getSelectedDurationSeconds(): Int {
        return when (binding!!.rdoGroup.checkedRadioButtonId) {
            R.id.rdo_30s -> 30
            R.id.rdo_60s -> 60
            else -> 15
        }
    }

    fun handleExit() {
        // During a round, exit pauses the countdown and asks for confirmation. Otherwise it
        // leaves at once, back to the topic levels or the level preview depending on remote config.
        if (viewModel.playState.value == PlayState.PLAYING) {
            // isStarted is set before the dialog is shown.
            viewModel.isStarted.set(true)
            val title = getString(R.string.exit_challenge)
            val message = getString(R.string.exit_challenge_msg)
            val positiveText = getString(R.string.yes)
            val negativeText = getString(R.string.no)
            // The dialog is added to childFragmentManager, so it belongs to this fragment. Its
            // three callbacks are LevelPlayLambda instances with codes 2, 3 and 4.
            ConfirmDialog.newDialog(
                title, message, positiveText, negativeText,
                R.drawable.rect_solid_lose_corner_16,
                R.drawable.rect_solid_label_corner_16,
                LevelPlayLambda(2, this)::invoke,
                LevelPlayLambda(3, this)::invoke,
                LevelPlayLambda(4, this)::invoke
            ).show(childFragmentManager, null)
            logEvent("osv_popup_out_galromex", null)
        } else if (RemoteConfigReader.shouldRemovePreview()) {
            popBackTo(R.id.senseTopicLevelsFragment)
        } else {
            popBackTo(R.id.senseLevelPreviewFragment)
        }
    }

    /** In camera mode the round waits for the recording's start (see SenseLevelPlayTask 1). */
    fun shouldDeferResume(): Boolean = isCameraEnabled

    /** A take cut short (the screen left mid-recording): the round goes back to its start. */
    fun runDelayedAction() {
        // Runs in viewModelScope, so the reset is not bound to the fragment's view. The duration
        // is read from the radio group at call time, so binding must still exist.
        viewModel.viewModelScope.launch { ResetPlayCoroutine(viewModel, getSelectedDurationSeconds()).run() }
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause, before the camera check, so work held back for the ad can see the
        // screen is paused.
        pausedManually.set(true)
        // Only a camera-mode round that is still playing has its recording stopped and
        // SenseLevelPlayTask 0 run; otherwise a pause only sets the flag.
        if (isCameraEnabled && viewModel.playState.value == PlayState.PLAYING) {
            binding?.cameraView?.stopRecording()
            SenseLevelPlayTask(this, 0).run()
        }
    }

    fun playAmbientMusic() {
        // Volume 1 undoes the 0 set when start is clicked, and looping keeps the track playing
        // until onStop pauses it.
        soundPlayer.play(resId = R.raw.ambient)
        soundPlayer.setVolume(volume = 1.0f)
        soundPlayer.setLooping(loop = true)
    }

    /**
     * Lets code outside the fragment reach its view model and the private click router.
     */
    companion object {
        fun viewModelOf(fragment: SenseLevelPlayFragment): SenseLevelPlayViewModel = fragment.viewModel

        fun onClickListener(fragment: SenseLevelPlayFragment, view: View) = fragment.onViewClick(view)
    }
}

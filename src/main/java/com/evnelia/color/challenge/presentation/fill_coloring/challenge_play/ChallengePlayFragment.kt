/*
 * Runs one fill-coloring challenge round: it binds the layout, shows the challenge images and up
 * to sixteen tappable color buckets, plays ambient music, and passes taps, timer ticks and
 * play-state changes to helper classes that are constructed with this fragment. Setup happens in
 * two steps: onWindowReady wires the camera, buttons, music and ads, and onViewReady subscribes to
 * the view model's flows. The images and buckets are (re)loaded on a result emission or a
 * REDO_FILL_COLORING fragment result. A round enters PLAYING only in the start button's
 * interstitial callback, and navigateToResult either records a win on the topic's last challenge
 * or opens one of two result screens chosen by a remote config flag.
 */
package com.evnelia.color.challenge.presentation.fill_coloring.challenge_play

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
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
import app.ui.base.BaseBindingFragment
import camera.FragmentCameraListener
import app.game.reset.ChallengePlayArgs
import app.game.reset.BucketTap
import app.game.reset.ChallengePlayViewModel
import app.game.reset.FinishRecordingNavigator
import app.game.reset.PlayStateUpdater
import app.game.reset.CompletionChecker
import app.game.reset.CountdownTextUpdater
import app.game.reset.MuteToggleUpdater
import app.game.reset.ChallengePlaySaveTimeout
import app.screen.home.ChallengeStateViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.click.DebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.cameraview.CameraView
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.domain.model.PaintBucket
import com.evnelia.color.challenge.domain.model.PainterPosition
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.custom_view.BrushView
import app.config.RemoteConfigReader
import app.ui.binding.FragmentChallengePlayBinding
import app.ui.prompt.ConfirmDialog
import app.fragment.ext.collectOnViewLifecycle as collectFlowInLifecycle
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.popBackTo
import app.fragment.ext.loadImageFromFile
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.launchOnViewLifecycle
import app.fragment.ext.showBannerOrNative
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import image.loadImage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.challenge.result2.ChallengeResultArgs
import app.challenge.result2.ChallengeResultArgs as ChallengeResultArgsV2
import app.sound.SoundPlayer
import app.data.prefs.AppFileManager
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Helper classes such as BucketTap, PlayStateUpdater and CompletionChecker are constructed with
 * this fragment, so its public members can be reached from them.
 */
class ChallengePlayFragment : BaseBindingFragment<FragmentChallengePlayBinding>() {

    /**
     * Every lazy property below reads from these navigation arguments, so none of them can be used
     * before the fragment has its arguments.
     */
    val args: ChallengePlayArgs by navArgs()
    val challenge by lazy {
        args.challenge
    }

    // Tac dong cua nut camera len challenge play
    val cameraEnabled by lazy {
        // When true, onWindowReady attaches the camera and the start button turns on saving in the
        // view model.
        args.record
    }
    /**
     * Used as the prefix of challenge_no in logged events and passed to the result screen
     * arguments.
     */
    val topicName by lazy {
        args.topicName
    }
    val logTag = "Coloring_PlayChallenge"
    /**
     * Supplies imageDirPath, which is the root of every image path built in loadChallengeImages.
     */
    val assetConfig: AppFileManager by inject()

    // Challenge play ho nay bat, tat nhac nen
    val soundPlayer: SoundPlayer by inject()
    /**
     * The view model is built with the same navigation args passed as a Koin parameter.
     */
    val playViewModel: ChallengePlayViewModel by viewModel {
        parametersOf(args)
    }

    /** The shared streak: a won round adds one (PlayStateUpdater). */
    val playStateLazy = activityViewModel<ChallengeStateViewModel>()

    val isResultShown = AtomicBoolean(false)
    val isNavigating = AtomicBoolean(false)
    /**
     * Starts true so that onResume can tell its first call from later ones.
     */
    val isFirstResume = AtomicBoolean(true)

    // Colored Challenge properties
    val filledBucketCount = AtomicInteger(0)
    /**
     * Filled by loadChallengeImages with one entry per bucket, in challenge.buckets order. It is
     * cleared first, so a reload does not keep views from the earlier load.
     */
    val brushViews = mutableListOf<BrushView>()
    /**
     * Accessed through get() and set(): navigateToResult reads it as the round's limit, and the
     * radio group listener writes to it.
     */
    val timeLeft get() = playViewModel.timeLimit
    val paintedBuckets = mutableListOf<PaintBucket>()

    override fun getStatusBarColor() =
        resources.getColor(R.color.background, null)

    /**
     * Looks up each child by id in the inflated layout. A view whose type differs from its cast
     * fails with ClassCastException, and a view that is not found leaves the run block early.
     */
    override fun createBinding(): FragmentChallengePlayBinding {
        // Inflated without a parent. The root is cast to FrameLayout only when the binding is
        // built.
        val view = layoutInflater.inflate(R.layout.fragment_challenge_play, null, false)
        // Binds every required child view; the first missing one is reported by its resource name
        var missingId = R.id.banner
        // missingId is updated just before each lookup, so an early return@bind leaves it holding
        // the id that was not found.
        run bind@{
            val banner = com.bumptech.glide.c_2.Z(R.id.banner, view) as LinearLayout? ?: return@bind
            missingId = R.id.barrier
            // The barrier, guidelines, two of the grid-free lookups and the radio buttons are
            // looked up but not kept: they must still exist in the layout even though the binding
            // never receives them.
            com.bumptech.glide.c_2.Z(R.id.barrier, view) as Barrier? ?: return@bind
            missingId = R.id.brush_bottom_center
            val brushOne = com.bumptech.glide.c_2.Z(R.id.brush_bottom_center, view) as BrushView? ?: return@bind
            missingId = R.id.brush_bottom_left
            val brushTwo = com.bumptech.glide.c_2.Z(R.id.brush_bottom_left, view) as BrushView? ?: return@bind
            missingId = R.id.brush_bottom_right
            val brushThree = com.bumptech.glide.c_2.Z(R.id.brush_bottom_right, view) as BrushView? ?: return@bind
            missingId = R.id.brush_left_bottom
            val brushFour = com.bumptech.glide.c_2.Z(R.id.brush_left_bottom, view) as BrushView? ?: return@bind
            missingId = R.id.brush_left_bottom_mid
            val brushFive = com.bumptech.glide.c_2.Z(R.id.brush_left_bottom_mid, view) as BrushView? ?: return@bind
            missingId = R.id.brush_left_center
            val brushSix = com.bumptech.glide.c_2.Z(R.id.brush_left_center, view) as BrushView? ?: return@bind
            missingId = R.id.brush_left_top
            val brushSeven = com.bumptech.glide.c_2.Z(R.id.brush_left_top, view) as BrushView? ?: return@bind
            missingId = R.id.brush_left_top_mid
            val brushEight = com.bumptech.glide.c_2.Z(R.id.brush_left_top_mid, view) as BrushView? ?: return@bind
            missingId = R.id.brush_right_bottom
            val brushNine = com.bumptech.glide.c_2.Z(R.id.brush_right_bottom, view) as BrushView? ?: return@bind
            missingId = R.id.brush_right_bottom_mid
            val brushTen = com.bumptech.glide.c_2.Z(R.id.brush_right_bottom_mid, view) as BrushView? ?: return@bind
            missingId = R.id.brush_right_center
            val brushEleven = com.bumptech.glide.c_2.Z(R.id.brush_right_center, view) as BrushView? ?: return@bind
            missingId = R.id.brush_right_top
            val brushTwelve = com.bumptech.glide.c_2.Z(R.id.brush_right_top, view) as BrushView? ?: return@bind
            missingId = R.id.brush_right_top_mid
            val brushThirteen = com.bumptech.glide.c_2.Z(R.id.brush_right_top_mid, view) as BrushView? ?: return@bind
            missingId = R.id.brush_top_center
            val brushFourteen = com.bumptech.glide.c_2.Z(R.id.brush_top_center, view) as BrushView? ?: return@bind
            missingId = R.id.brush_top_left
            val brushFifteen = com.bumptech.glide.c_2.Z(R.id.brush_top_left, view) as BrushView? ?: return@bind
            missingId = R.id.brush_top_right
            val brushSixteen = com.bumptech.glide.c_2.Z(R.id.brush_top_right, view) as BrushView? ?: return@bind
            missingId = R.id.btn_back
            val btnBack = com.bumptech.glide.c_2.Z(R.id.btn_back, view) as ImageView? ?: return@bind
            missingId = R.id.btn_cancel
            val btnCancel = com.bumptech.glide.c_2.Z(R.id.btn_cancel, view) as ImageView? ?: return@bind
            missingId = R.id.btn_flip
            val btnFlip = com.bumptech.glide.c_2.Z(R.id.btn_flip, view) as ImageView? ?: return@bind
            missingId = R.id.btn_speaker
            val btnSpeaker = com.bumptech.glide.c_2.Z(R.id.btn_speaker, view) as ImageView? ?: return@bind
            missingId = R.id.btn_start
            val btnStart = com.bumptech.glide.c_2.Z(R.id.btn_start, view) as TextView? ?: return@bind
            missingId = R.id.camera_view
            val cameraView = com.bumptech.glide.c_2.Z(R.id.camera_view, view) as CameraView? ?: return@bind
            missingId = R.id.firework_anim
            val fireworkAnim = com.bumptech.glide.c_2.Z(R.id.firework_anim, view) as LottieAnimationView? ?: return@bind
            missingId = R.id.firework_guide_bottom
            com.bumptech.glide.c_2.Z(R.id.firework_guide_bottom, view) as Guideline? ?: return@bind
            missingId = R.id.firework_guide_top
            com.bumptech.glide.c_2.Z(R.id.firework_guide_top, view) as Guideline? ?: return@bind
            missingId = R.id.foreground_bottom_guideline
            val foregroundBottomGuideline =
                com.bumptech.glide.c_2.Z(R.id.foreground_bottom_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.foreground_left_guideline
            val foregroundLeftGuideline =
                com.bumptech.glide.c_2.Z(R.id.foreground_left_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.foreground_right_guideline
            val foregroundRightGuideline =
                com.bumptech.glide.c_2.Z(R.id.foreground_right_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.foreground_top_guideline
            val foregroundTopGuideline =
                com.bumptech.glide.c_2.Z(R.id.foreground_top_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.grid_horizontal_1
            val gridHorizontal1 = com.bumptech.glide.c_2.Z(R.id.grid_horizontal_1, view) as View? ?: return@bind
            missingId = R.id.grid_horizontal_2
            val gridHorizontal2 = com.bumptech.glide.c_2.Z(R.id.grid_horizontal_2, view) as View? ?: return@bind
            missingId = R.id.grid_vertical_1
            val gridVertical1 = com.bumptech.glide.c_2.Z(R.id.grid_vertical_1, view) as View? ?: return@bind
            missingId = R.id.grid_vertical_2
            val gridVertical2 = com.bumptech.glide.c_2.Z(R.id.grid_vertical_2, view) as View? ?: return@bind
            missingId = R.id.iv_foreground
            val ivForeground = com.bumptech.glide.c_2.Z(R.id.iv_foreground, view) as ImageView? ?: return@bind
            missingId = R.id.iv_sample
            val ivSample = com.bumptech.glide.c_2.Z(R.id.iv_sample, view) as ImageView? ?: return@bind
            missingId = R.id.loading_view
            val loadingView = com.bumptech.glide.c_2.Z(R.id.loading_view, view) as FrameLayout? ?: return@bind
            missingId = R.id.native_ad
            val nativeAd = com.bumptech.glide.c_2.Z(R.id.native_ad, view) as NativeAdView? ?: return@bind
            missingId = R.id.overlay_view
            val overlayView = com.bumptech.glide.c_2.Z(R.id.overlay_view, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.playground
            val playground = com.bumptech.glide.c_2.Z(R.id.playground, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.playground_bottom_guideline
            com.bumptech.glide.c_2.Z(R.id.playground_bottom_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.playground_left_guideline
            com.bumptech.glide.c_2.Z(R.id.playground_left_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.playground_right_guideline
            com.bumptech.glide.c_2.Z(R.id.playground_right_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.playground_top_guideline
            com.bumptech.glide.c_2.Z(R.id.playground_top_guideline, view) as Guideline? ?: return@bind
            missingId = R.id.pointer
            val pointer = com.bumptech.glide.c_2.Z(R.id.pointer, view) as ImageView? ?: return@bind
            missingId = R.id.rdo_15s
            com.bumptech.glide.c_2.Z(R.id.rdo_15s, view) as RadioButton? ?: return@bind
            missingId = R.id.rdo_30s
            com.bumptech.glide.c_2.Z(R.id.rdo_30s, view) as RadioButton? ?: return@bind
            missingId = R.id.rdo_60s
            com.bumptech.glide.c_2.Z(R.id.rdo_60s, view) as RadioButton? ?: return@bind
            missingId = R.id.rdo_group
            val radioGroup = com.bumptech.glide.c_2.Z(R.id.rdo_group, view) as RadioGroup? ?: return@bind
            missingId = R.id.result_foreground
            val resultForeground = com.bumptech.glide.c_2.Z(R.id.result_foreground, view) as FrameLayout? ?: return@bind
            missingId = R.id.result_view
            val resultView = com.bumptech.glide.c_2.Z(R.id.result_view, view) as FrameLayout? ?: return@bind
            missingId = R.id.screen_view
            val screenView = com.bumptech.glide.c_2.Z(R.id.screen_view, view) as ConstraintLayout? ?: return@bind
            missingId = R.id.tv_countdown
            val tvCountdown = com.bumptech.glide.c_2.Z(R.id.tv_countdown, view) as TextView? ?: return@bind
            missingId = R.id.tv_result
            val tvResult = com.bumptech.glide.c_2.Z(R.id.tv_result, view) as TextView? ?: return@bind
            // The argument order must match the FragmentChallengePlayBinding constructor. The brush
            // numbering follows the lookup order above, not any screen order.
            return FragmentChallengePlayBinding(
                view as FrameLayout, banner,
                brushOne, brushTwo, brushThree, brushFour, brushFive,
                brushSix, brushSeven, brushEight, brushNine, brushTen,
                brushEleven, brushTwelve, brushThirteen, brushFourteen, brushFifteen,
                brushSixteen, btnBack, btnCancel, btnFlip, btnSpeaker,
                btnStart, cameraView, fireworkAnim, foregroundBottomGuideline,
                foregroundLeftGuideline, foregroundRightGuideline, foregroundTopGuideline,
                gridHorizontal1, gridHorizontal2, gridVertical1, gridVertical2, ivForeground,
                ivSample, loadingView, nativeAd, overlayView,
                playground, pointer, radioGroup, resultForeground,
                resultView, screenView, tvCountdown, tvResult
            )
        }
        // Reached only after a lookup returned null, because a complete set of views returns from
        // the function. For example, a layout without tv_result throws with that resource's name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onWindowReady() {
        com.facebook.internal.i0_2.s(binding.screenView, 15)
        com.facebook.internal.i0_2.s(binding.overlayView, 15)
        // In a camera round the camera view is tied to the view lifecycle, gets a listener and
        // makes the overlay drop its background. Otherwise the overlay is painted with the
        // background color.
        if (cameraEnabled) {
            val cameraView = binding.cameraView
            cameraView.setLifecycleOwner(viewLifecycleOwner)
            cameraView.listeners.add(FragmentCameraListener(this, 1))
            binding.overlayView.background = null
        } else {
            binding.overlayView.setBackgroundResource(R.color.background)
        }
        // onResume skips its own music start on its first call and relies on this one.
        playAmbientMusic()
        // A REDO_FILL_COLORING result from the parent fragment manager reloads the images and
        // buckets. The listener is bound to the view lifecycle, so it is removed together with the
        // view.
        parentFragmentManager.setFragmentResultListener("REDO_FILL_COLORING", viewLifecycleOwner) { _, _ ->
            loadChallengeImages()
        }
        launchOnViewLifecycle {
            binding.nativeAd.visibility = View.INVISIBLE
        }
        // All five buttons go through onButtonClick, which picks the action by view id.
        binding.btnBack.setOnClickListener(DebouncedClickListener { onButtonClick(it) })
        binding.btnCancel.setOnClickListener(DebouncedClickListener { onButtonClick(it) })
        binding.btnSpeaker.setOnClickListener(DebouncedClickListener { onButtonClick(it) })
        binding.btnStart.setOnClickListener(DebouncedClickListener { onButtonClick(it) })
        binding.btnFlip.setOnClickListener(DebouncedClickListener { onButtonClick(it) })
        // challenge_no is the topic name with the challenge id appended; for example, topic
        // "Animals" and id 4 give "Animals4".
        logFragmentEvent("osv_play_1challenge", mapOf("challenge_no" to topicName + challenge.id))
        showBannerOrNative("banner_start", "native_start", binding.banner, binding.nativeAd)
    }

    /**
     * Called from onWindowReady and from later onResume calls. Each call sets the source again and
     * restores volume 1, which undoes the 0 volume set when a round starts.
     */
    fun playAmbientMusic() {
        soundPlayer.setSource(R.raw.ambient)
        soundPlayer.setVolume(1f)
        soundPlayer.play(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released with the fragment, not with its view, so it outlives view
        // rebuilds, while onStop only pauses it.
        soundPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        val isFirstResume = isFirstResume
        // The first resume follows onWindowReady, which already started the music
        if (isFirstResume.get()) {
            isFirstResume.set(false)
        } else if (!isFirstResume.get() && !playViewModel.muted.value) {
            playAmbientMusic()
        }
        logScreenView(logTag)
    }

    override fun onStop() {
        super.onStop()
        soundPlayer.pause()
    }

    override fun onDestroyView() {
        // The calls go through _binding with ?. so nothing runs when no binding exists. The camera
        // is destroyed and its listeners are cleared before super.onDestroyView().
        _binding?.cameraView?.destroy()
        _binding?.cameraView?.listeners?.clear()
        super.onDestroyView()
    }

    /**
     * collectFlowInLifecycle, collectFlowInScope and collectFlowOnViewCreated are one function
     * imported under three names, so the collectors below differ only in the flow they read.
     */
    override fun onViewReady() {
        // ======================
        // COLLECT: result
        // ======================
        collectFlowOnViewCreated(playViewModel.resultFlow) {
            // Each result emission rebuilds the images and buckets, the same as the
            // REDO_FILL_COLORING result does.
            loadChallengeImages()
        }

        // ======================
        // COLLECT: timer
        // ======================
        collectFlowInScope(playViewModel.timerFlow) { second ->
            CountdownTextUpdater(this@ChallengePlayFragment)(second)
            // When the countdown reaches 0 or less, the round ends as a loss: the music stops and
            // the round is judged (SAVING) with "timeout" as its fail reason.
            if (second > 0) return@collectFlowInScope
            soundPlayer.pause()
            playViewModel.failReason = "timeout"
            playViewModel.setState(PlayState.SAVING)
        }

        // ======================
        // COLLECT: state
        // ======================
        collectFlowOnViewCreated(playViewModel.stateFlow) { state ->
            binding.overlayView.visibility = if (state == PlayState.PLAYING) View.GONE else View.VISIBLE
            // The overlay is hidden only in PLAYING and shows again for any other state, such as
            // SAVING or FINISHED. The rest of the state handling is done in PlayStateUpdater.
            PlayStateUpdater(this@ChallengePlayFragment)(state)
        }

        // ======================
        // COLLECT: usedSeconds
        // ======================
        collectFlowOnViewCreated(playViewModel.usedSeconds) { second ->
            CountdownTextUpdater(this@ChallengePlayFragment)(second.toInt())
        }

        // ======================
        // COLLECT: pickedColor
        // ======================
        collectFlowOnViewCreated(playViewModel.pickedColor) {
            // Once every bucket is tapped in a round, it is judged (SAVING). The picks of a
            // finished round are not judged again when the view is rebuilt.
            if (playViewModel.stateFlow.value == PlayState.PLAYING) CompletionChecker(this@ChallengePlayFragment)(it)
        }

        // ======================
        // COLLECT: muted
        // ======================
        collectFlowOnViewCreated(playViewModel.muted) { muted ->
            MuteToggleUpdater(this@ChallengePlayFragment)(muted)
        }

        // ======================
        // COLLECT: finish
        // ======================
        collectFlowInScope(playViewModel.finishFlow) { mediaPath ->
            // A take that never reached its file (null) reports the timeout.
            if (mediaPath == null) ChallengePlaySaveTimeout(this@ChallengePlayFragment)(true)
            if (mediaPath == null) return@collectFlowInScope
            // finish emits the photo and video path pair of a camera round, judged by its picks.
            navigateToResult(isAnswerCorrect(this@ChallengePlayFragment), mediaPath.first, mediaPath.second)
        }

        // ======================
        // COLLECT: save
        // ======================
        collectFlowInScope(playViewModel.saveFlow) { saving ->
            binding.loadingView.visibility = if (saving) View.VISIBLE else View.GONE
        }

        // ======================
        // COLLECT: record
        // ======================
        collectFlowInLifecycle(playViewModel.recordFlow) { recording ->
            binding.btnFlip.isEnabled = !recording
        }
        // The last challenge of the topic, won: once the win is stored, the master reward opens.
        collectFlowInScope(playViewModel.ready) { FinishRecordingNavigator(this@ChallengePlayFragment)(it) }
    }

    // Dieu huong ve trang result, xu ly truong hop play challenge cuoi cung
    fun navigateToResult(
        correct: Boolean,
        photoPath: String = "",
        videoPath: String = "",
    ) {
        // Finds the current challenge's position in the topic's list. With duplicate ids the last
        // matching index is kept, and with no match the index stays 0.
        val playViewModel = playViewModel
        val challenges = playViewModel.challenges
        var currentIndex = 0
        challenges.forEachIndexed { index, item ->
            if (playViewModel.challenge.id == item.id) {
                currentIndex = index
            }
        }
        // For example, with 5 challenges and the current one at index 4, a correct answer calls
        // updateChallengeWin and no result screen is opened here. Index 3, or a wrong answer,
        // takes the result path. An empty list never matches, since size - 1 is then -1.
        if (currentIndex == challenges.size - 1 && correct) {
            this.playViewModel.updateChallengeWin()
        } else {
            // FINISHED is set before navigating, so the state collector shows the overlay again.
            this.playViewModel.setPlayState(PlayState.FINISHED)
            val usedSeconds = this.playViewModel.usedSeconds.value.toInt()
            val totalListed = timeLeft.get()
            // playTime is the time left: a 30 second limit with 12 used seconds gives 18. The
            // difference is passed on without clamping.
            val timeExcess = totalListed - usedSeconds
            // Both branches use the same args class (imported under two names) and put the same
            // bundle keys. Only the navigation destination differs.
            if (RemoteConfigReader.getBooleanParam("enable_result_v2")) {
                val resultArgs = ChallengeResultArgs(
                    topicName,
                    challenge,
                    correct,
                    photoPath,
                    videoPath,
                    this.playViewModel.failType,
                    timeExcess
                )
                val bundle = Bundle()
                bundle.putString("topicName", resultArgs.topicName)
                // The put call is chosen at runtime by checking which interface FillChallenge
                // implements. If it implements neither, building the bundle throws
                // UnsupportedOperationException before any navigation.
                if (Parcelable::class.java.isAssignableFrom(FillChallenge::class.java)) {
                    bundle.putParcelable("challenge", resultArgs.challenge as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FillChallenge::class.java)) {
                    bundle.putSerializable("challenge", resultArgs.challenge as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FillChallenge::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putBoolean("isCorrect", resultArgs.isCorrect)
                bundle.putString("photoPath", resultArgs.photoPath)
                bundle.putString("videoPath", resultArgs.videoPath)
                bundle.putString("failType", resultArgs.failType)
                bundle.putInt("playTime", resultArgs.playTime)
                navigateTo(R.id.fillChallengeResultV3Fragment, bundle)
            } else {
                val resultArgs = ChallengeResultArgsV2(
                    topicName,
                    challenge,
                    correct,
                    photoPath,
                    videoPath,
                    this.playViewModel.failType,
                    timeExcess
                )
                val bundle = Bundle()
                bundle.putString("topicName", resultArgs.topicName)
                if (Parcelable::class.java.isAssignableFrom(FillChallenge::class.java)) {
                    bundle.putParcelable("challenge", resultArgs.challenge as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FillChallenge::class.java)) {
                    bundle.putSerializable("challenge", resultArgs.challenge as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FillChallenge::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putBoolean("isCorrect", resultArgs.isCorrect)
                bundle.putString("photoPath", resultArgs.photoPath)
                bundle.putString("videoPath", resultArgs.videoPath)
                bundle.putString("failType", resultArgs.failType)
                bundle.putInt("playTime", resultArgs.playTime)
                navigateTo(R.id.challengeResultFragment, bundle)
            }
        }
    }

    /**
     * Rebuilds the board from challenge alone, so calling it again starts the board over with a
     * zero bucket count and fresh listeners.
     */
    fun loadChallengeImages() {
        // Each path joins the image directory, the challenge directory, a subfolder and the text
        // after the last '/'. For example, thumbnail "x/t.png" in directory "c1" becomes
        // imageDirPath/c1/thumbnail/t.png, and a name without '/' is used whole.
        val parentPath = assetConfig.imageDirPath + "/" + challenge.challengeDir
        val backgroundPath = "$parentPath/thumbnail/" + challenge.thumbnail.substringAfterLast('/')
        val foregroundPath = "$parentPath/foreground/" + challenge.foreground.substringAfterLast('/')
        // Anh thumbnail va nen
        loadImage(backgroundPath, binding.ivSample)
        loadImage(foregroundPath, binding.ivForeground)
        // Reset bucket counter before initializing brush views
        filledBucketCount.set(0)
        // Clear existing brush views
        val brushViews = brushViews
        brushViews.clear()
        // Tao va preload cho thong tin nen
        val bucketPath = "$parentPath/bucket"
        // Loads each bucket's background from the bucket subfolder, one load per bucket, before
        // any bucket view is set up.
        for (bucket in challenge.buckets) {
            loadImageFromFile(bucketPath + "/" + bucket.background.substringAfterLast('/'))
        }
        // Hien thi view cho cac mang O mau
        for (bucket in challenge.buckets) {
            // The when has no else branch, so it covers every PainterPosition value with its own
            // view. Two buckets with the same position would configure that view twice and add it
            // to brushViews twice.
            val view = when (bucket.position) {
                PainterPosition.TOP_LEFT -> binding.brushFifteen
                PainterPosition.TOP_RIGHT -> binding.brushSixteen
                PainterPosition.TOP_CENTER -> binding.brushFourteen
                PainterPosition.BOTTOM_LEFT -> binding.brushTwo
                PainterPosition.BOTTOM_RIGHT -> binding.brushThree
                PainterPosition.BOTTOM_CENTER -> binding.brushOne
                PainterPosition.LEFT_TOP -> binding.brushSeven
                PainterPosition.LEFT_CENTER -> binding.brushSix
                PainterPosition.LEFT_BOTTOM -> binding.brushFour
                PainterPosition.RIGHT_TOP -> binding.brushTwelve
                PainterPosition.RIGHT_CENTER -> binding.brushEleven
                PainterPosition.RIGHT_BOTTOM -> binding.brushNine
                PainterPosition.LEFT_TOP_MID -> binding.brushEight
                PainterPosition.LEFT_BOTTOM_MID -> binding.brushFive
                PainterPosition.RIGHT_TOP_MID -> binding.brushThirteen
                PainterPosition.RIGHT_BOTTOM_MID -> binding.brushTen
            }
            com.facebook.internal.i0_2.m0(view)
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names, and throws
            // IllegalArgumentException for anything else, which stops the load at that bucket.
            view.setBrushColor(Color.parseColor(bucket.hexColor))
            view.setOnClickListener(DebouncedClickListener {
                // A tap goes with the bucket and its view to BucketTap kind 3.
                BucketTap(this, view, bucket, 3).invoke(it)
            })
            // brushViews ends up in challenge.buckets order, which is not the brushOne to
            // brushSixteen numbering.
            brushViews.add(view)
        }
        // The listener is replaced on every load. timeLeft changes only when the selection
        // changes, so it keeps the view model's starting 15 until the user picks a radio button.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            timeLeft.set(getTimeLimit())
        }
    }

    /**
     * With no button checked, checkedRadioButtonId is -1, which falls to the 15 second default, as
     * does any other unknown id.
     */
    fun getTimeLimit(): Int {
        // Lua chon RadionButton acp tuong voi Time Limit
        return when (binding.radioGroup.checkedRadioButtonId) {
            R.id.rdo_15s -> 15
            R.id.rdo_30s -> 30
            R.id.rdo_60s -> 60
            else -> 15
        }
    }

    // Ham xu li view pressed
    fun onButtonClick(view: View) {
        when (view.id) {
            // Click bieu tuong quay tro lai
            R.id.btn_back -> {
                exitGame()
            }
            // Click camera thay doi huong
            R.id.btn_flip -> {
                binding.cameraView.toggleFacing()
            }
            // Click bieu tuong am thanh
            R.id.btn_speaker -> {
                // The logged mode is the action being taken, read before the toggle: while muted
                // it logs "unmute".
                logFragmentEvent(
                    "click_mute_music",
                    mapOf("mode" to if (playViewModel.muted.value) "unmute" else "mute")
                )
                // Only the view model's mutedState is flipped here. The muted flow collector then
                // calls MuteToggleUpdater with each value it receives.
                val mutedState = playViewModel.mutedState
                mutedState.value = !mutedState.value
            }
            // Click bieu tuong bat dau
            R.id.btn_start -> {
                logFragmentEvent("click_start_play", mapOf("challenge_no" to topicName + challenge.id))
                // Unless muted, starting a round sets the player volume to 0. A later resume that
                // calls playAmbientMusic sets it back to 1.
                if (!playViewModel.muted.value) {
                    soundPlayer.setVolume(0f)
                }
                if (cameraEnabled) {
                    // Only camera rounds turn on saving in the view model.
                    playViewModel.saveEnabled.set(true)
                }
                showNativeAd(binding.nativeAd, "native_play")
                // PLAYING is set only inside the interstitial callback, so the round, and the
                // hiding of the overlay, wait for that callback to run.
                showInterstitialThen("full_start") {
                    playViewModel.setPlayState(PlayState.PLAYING)
                }
            }
            // Click bieu tuong thoat game
            R.id.btn_cancel -> {
                // Hien thong bao exit game
                exitGame()
            }
        }
    }

    fun exitGame() {
        // Leaving mid-round asks for confirmation. exitRequested stays true while the dialog is
        // open and is reset on No or dismiss, but not on Yes, which pops back instead.
        if (playViewModel.stateFlow.value == PlayState.PLAYING) {
            logFragmentEvent("click_x_when_playing", mapOf("challenge_no" to topicName + challenge.id))
            playViewModel.exitRequested.set(true)
            ConfirmDialog.newDialog(
                title = getString(R.string.exit_challenge),
                message = getString(R.string.exit_challenge_msg),
                primaryText = getString(R.string.yes),
                secondaryText = getString(R.string.no),
                primaryColor = R.drawable.rect_solid_lose_corner_16,
                secondaryColor = R.drawable.rect_solid_label_corner_16,
                primaryAction = {
                    popBackTo(
                        if (RemoteConfigReader.shouldRemovePreview()) R.id.topicChallengesFragment
                        else R.id.challengeDetailFragment
                    )
                },
                secondaryAction = {
                    playViewModel.exitRequested.set(false)
                },
                dismissAction = {
                    playViewModel.exitRequested.set(false)
                }
            ).show(childFragmentManager, null)
            // This event is logged as soon as the dialog is shown, not when it is answered.
            logFragmentEvent("osv_popup_out_game", null)
        } else {
            logFragmentEvent("click_x_play_1challenge", mapOf("challenge_no" to topicName + challenge.id))
            // Outside PLAYING the screen is left at once, back to topicChallengesFragment when
            // shouldRemovePreview() is true, or to challengeDetailFragment otherwise.
            popBackTo(
                if (RemoteConfigReader.shouldRemovePreview()) R.id.topicChallengesFragment
                else R.id.challengeDetailFragment
            )
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Correct only if the picked colors, joined with commas in pick order, equal one whole
         * entry of answers. Picks ["#FF0000", "#00FF00"] give "#FF0000,#00FF00", and the reverse
         * order does not match that entry.
         */
        fun isAnswerCorrect(fragment: ChallengePlayFragment): Boolean {
            val selectedAnswer = fragment.playViewModel.pickedColor.value.joinToString(",")
            return fragment.challenge.answers.contains(selectedAnswer)
        }
    }
}

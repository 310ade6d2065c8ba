/*
 * Runs one level of a one-line drawing challenge, with an optional camera recording. createBinding
 * builds the view binding by hand, onViewReady subscribes the views to OneLinePlayViewModel's
 * flows, and onWindowReady wires the buttons, the camera, the drawing view and the ads. Control
 * flows from the start button, through an interstitial, to PlayState.PLAYING. The drawing view's
 * onConfirm or onCancel then moves the level to SAVING, and navigateToResult marks it FINISHED and
 * picks the next screen. Music volume follows the view model's paused state, and the public
 * AtomicBoolean flags are shared with the helper objects that receive this fragment.
 */
package com.evnelia.color.challenge.presentation.oneline.oneline_play

import android.os.Bundle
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
import androidx.core.view.isInvisible
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.cameraview.CameraView
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.facebook.internal.i0_2
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentOneLinePlayBinding
import app.ui.prompt.ConfirmDialog
import app.config.RemoteConfigReader
import app.fragment.ext.collectOnViewLifecycle as collectFlowInLifecycle
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.popBackTo
import app.oneline.logFragmentEvent as logEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showBannerOrNative
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import app.data.prefs.AppFileManager
import app.ads3.TimingRadioListener
import app.oneline.play.OneLineCameraListener
import app.screen.home.ChallengeStateViewModel as HomeSharedViewModel
import app.oneline.play.LevelSetupCoroutine
import app.oneline.play.OneLineActionProvider
import app.oneline.play.OneLinePlayFragmentArgs
import app.oneline.play.OneLinePlayViewModel
import app.oneline.play.PlayStateCoroutine
import app.oneline.play.RecordCancelNotifier
import app.oneline.play.SaveTimeoutNotifier
import ui.click.DebouncedClickListener
import app.sound.SoundPlayer
import master.reward.MasterRewardFragmentArgs
import java.util.concurrent.atomic.AtomicBoolean
import color.widget.TileCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OneLinePlayFragment : BaseBindingFragment<FragmentOneLinePlayBinding>(), TileCallback {

    /**
     * Read lazily from the fragment's arguments. levelId keys the view model and labels every
     * analytics event; isRecord selects recording mode.
     */
    val levelArgs by navArgs<OneLinePlayFragmentArgs>()

    /**
     * Evaluated once, on first read, so recording mode cannot change while the fragment lives.
     */
    private val recordingEnabled by lazy {
        levelArgs.isRecord
    }

    /**
     * Logged through logScreenView on every onResume.
     */
    private val screenName = "OneLine_PlayLevel"

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    val sharedViewModel by activityViewModel<HomeSharedViewModel>()

    /**
     * Koin passes levelId as the view model's creation parameter, so the navigation arguments must
     * be readable on first access.
     */
    val playViewModel by viewModel<OneLinePlayViewModel> { parametersOf(levelArgs.levelId) }

    /**
     * Injected lazily. The same player is started, muted, paused and released by the lifecycle
     * methods below.
     */
    val audioPlayer: SoundPlayer by inject()
    val adsHelper: AppFileManager by inject()

    /**
     * Starts true so the first onResume does not start the music a second time; every later resume
     * restarts it unless muted.
     */
    private val skipNextResume = AtomicBoolean(true)
    /**
     * Public so that helper objects given this fragment can read and set it; AtomicBoolean keeps
     * reads and writes consistent across threads.
     */
    val isPaused = AtomicBoolean(false)
    val isFinishing = AtomicBoolean(false)

    /**
     * Exposes the private recording flag to those helpers.
     */
    fun isRecording() = recordingEnabled

    /**
     * Each cast to a nullable type turns a null result into a break out of the do-while(false),
     * which jumps to the throw below. For example, if btn_flip yields null, missingId already
     * holds R.id.btn_flip and the exception names that resource. A present view of the wrong type
     * throws ClassCastException from the cast instead.
     */
    override fun createBinding(): FragmentOneLinePlayBinding {
        // Inflated with no parent and attachToRoot false; the root is handed to the binding as its
        // root view.
        val view = layoutInflater.inflate(R.layout.fragment_oneline_play, null, false)
        var missingId = R.id.banner
        // Looks up every required child in turn; missingId holds the one that was not found
        do {
            val banner = com.bumptech.glide.c_2.Z(R.id.banner, view) as LinearLayout? ?: break
            missingId = R.id.barrier
            // Only the presence of this view is checked; the value is discarded and not stored in
            // the binding. The guidelines and radio buttons below are handled the same way.
            com.bumptech.glide.c_2.Z(R.id.barrier, view) as Barrier? ?: break
            missingId = R.id.btn_back
            val btnBack = com.bumptech.glide.c_2.Z(R.id.btn_back, view) as ImageView? ?: break
            missingId = R.id.btn_cancel
            val btnCancel = com.bumptech.glide.c_2.Z(R.id.btn_cancel, view) as ImageView? ?: break
            missingId = R.id.btn_flip
            val btnFlip = com.bumptech.glide.c_2.Z(R.id.btn_flip, view) as ImageView? ?: break
            missingId = R.id.btn_speaker
            val btnSpeaker = com.bumptech.glide.c_2.Z(R.id.btn_speaker, view) as ImageView? ?: break
            missingId = R.id.btn_start
            val btnStart = com.bumptech.glide.c_2.Z(R.id.btn_start, view) as TextView? ?: break
            missingId = R.id.camera_view
            val cameraView = com.bumptech.glide.c_2.Z(R.id.camera_view, view) as CameraView? ?: break
            missingId = R.id.draw_one_line
            val drawOneLine = com.bumptech.glide.c_2.Z(R.id.draw_one_line, view) as DrawOneLineView? ?: break
            missingId = R.id.firework_anim
            val fireworkAnim = com.bumptech.glide.c_2.Z(R.id.firework_anim, view) as LottieAnimationView? ?: break
            missingId = R.id.firework_guide_bottom
            com.bumptech.glide.c_2.Z(R.id.firework_guide_bottom, view) as Guideline? ?: break
            missingId = R.id.firework_guide_top
            com.bumptech.glide.c_2.Z(R.id.firework_guide_top, view) as Guideline? ?: break
            missingId = R.id.native_ad
            val nativeAd = com.bumptech.glide.c_2.Z(R.id.native_ad, view) as NativeAdView? ?: break
            missingId = R.id.overlay_view
            val overlayView = com.bumptech.glide.c_2.Z(R.id.overlay_view, view) as ConstraintLayout? ?: break
            missingId = R.id.playground_bottom_guideline
            com.bumptech.glide.c_2.Z(R.id.playground_bottom_guideline, view) as Guideline? ?: break
            missingId = R.id.playground_top_guideline
            com.bumptech.glide.c_2.Z(R.id.playground_top_guideline, view) as Guideline? ?: break
            missingId = R.id.pointer
            val pointer = com.bumptech.glide.c_2.Z(R.id.pointer, view) as ImageView? ?: break
            missingId = R.id.rdo_15s
            com.bumptech.glide.c_2.Z(R.id.rdo_15s, view) as RadioButton? ?: break
            missingId = R.id.rdo_30s
            com.bumptech.glide.c_2.Z(R.id.rdo_30s, view) as RadioButton? ?: break
            missingId = R.id.rdo_60s
            com.bumptech.glide.c_2.Z(R.id.rdo_60s, view) as RadioButton? ?: break
            missingId = R.id.rdo_group
            val rdoGroup = com.bumptech.glide.c_2.Z(R.id.rdo_group, view) as RadioGroup? ?: break
            missingId = R.id.result_foreground
            val resultForeground = com.bumptech.glide.c_2.Z(R.id.result_foreground, view) as FrameLayout? ?: break
            missingId = R.id.result_view
            val resultView = com.bumptech.glide.c_2.Z(R.id.result_view, view) as FrameLayout? ?: break
            missingId = R.id.screen_view
            val screenView = com.bumptech.glide.c_2.Z(R.id.screen_view, view) as ConstraintLayout? ?: break
            missingId = R.id.tv_countdown
            val tvCountdown = com.bumptech.glide.c_2.Z(R.id.tv_countdown, view) as TextView? ?: break
            missingId = R.id.tv_level_label
            val tvLevelLabel = com.bumptech.glide.c_2.Z(R.id.tv_level_label, view) as TextView? ?: break
            missingId = R.id.tv_result
            val tvResult = com.bumptech.glide.c_2.Z(R.id.tv_result, view) as TextView? ?: break
            // Arguments are positional, so their order must match FragmentOneLinePlayBinding's
            // constructor. The root cast throws if the layout's root is not a FrameLayout.
            return FragmentOneLinePlayBinding(
                view as FrameLayout, banner,
                btnBack, btnCancel, btnFlip, btnSpeaker, btnStart,
                cameraView, drawOneLine, fireworkAnim, nativeAd, overlayView,
                pointer, rdoGroup, resultForeground, resultView,
                screenView, tvCountdown, tvLevelLabel, tvResult
            )
        } while (false)
        // Resources.getResourceName gives the full package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewReady() {
        // The level is drawn with drawing off; PLAYING (after the start button) switches it on.
        collectFlowOnViewCreated(playViewModel.levelState, LevelSetupCoroutine(this))

        collectFlowOnViewCreated(playViewModel.playStateState, PlayStateCoroutine(this))

        // Splits seconds into minutes and seconds. For example, 75 becomes 1 and 15, shown as
        // "01:15". Minutes are not capped, so 3600 shows "60:00".
        collectFlowOnViewCreated(playViewModel.timeLimitState) { remainTime ->
            val minutes = remainTime / 60
            val seconds = remainTime % 60
            binding.tvCountdown.text = String.format("%02d:%02d", minutes, seconds)
        }

        // True means muted. Volume is set to 0 rather than stopping playback, so the track keeps
        // running silently and unmuting only restores the volume.
        collectFlowOnViewCreated(playViewModel.pausedState) { isPaused ->
            if (!isPaused) {
                binding.btnSpeaker.setImageResource(R.drawable.baseline_volume_up_24)
                audioPlayer.setVolume(1.0f)
            } else {
                binding.btnSpeaker.setImageResource(R.drawable.baseline_volume_off_24)
                audioPlayer.setVolume(0.0f)
            }
        }

        // true 3.5 s after the recording stopped with no video yet: the save timed out.
        collectFlowInScope(playViewModel.eventFlow) {
            // A new notifier is built for each emission.
            SaveTimeoutNotifier(this).notify(it)
        }

        // After a reset of the recording, a message that it was cancelled.
        collectFlowInLifecycle(playViewModel.saveEventFlow) {
            RecordCancelNotifier(this).run()
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding.screenView, 15)
        i0_2.s(binding.overlayView, 15)
        // In recording mode, the camera is bound to the view's lifecycle and gets a listener, and
        // the overlay loses its background so it is transparent. Otherwise the overlay gets a
        // solid background.
        if (recordingEnabled) {
            binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
            binding.cameraView.listeners.add(OneLineCameraListener(this, 3))
            binding.overlayView.background = null
        } else {
            binding.overlayView.setBackgroundResource(R.color.background)
        }
        // This fragment is the TileCallback, so onConfirm and onCancel below come from the drawing
        // view.
        binding.drawOneLine.setListener(this)
        binding.rdoGroup.setOnCheckedChangeListener(TimingRadioListener(this, 3))
        // Starts the music on window setup; skipNextResume keeps the first onResume from starting
        // it again.
        playAmbientMusic()
        // System back leaves the screen as the back button does.
        addBackPressedAction {
            exitScreen()
        }
        // All five buttons route to onViewClicked.
        binding.btnBack.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        binding.btnCancel.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        binding.btnSpeaker.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        binding.btnStart.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        binding.btnFlip.setOnClickListener(DebouncedClickListener { onViewClicked(it) })
        logEvent(
            "osv_play_detailed_1line", mapOf(
                "level_no" to getString(R.string.level_fmt, levelArgs.levelId)
            )
        )
        // Shows the start placement in either the banner container or the native view.
        showBannerOrNative("banner_start", "native_start", binding.banner, binding.nativeAd)
    }

    // All control buttons share this handler and are told apart by view id
    fun onViewClicked(view: View) {
        // There is no else branch, so clicks on any other view id do nothing.
        when (view.id) {
            R.id.btn_back -> {
                logEvent(
                    "click_X_play_1line", mapOf(
                        "level_no" to getString(R.string.level_fmt, levelArgs.levelId)
                    )
                )
                exitScreen()
            }

            R.id.btn_start -> {
                if (recordingEnabled) {
                    // Set only in recording mode; the flag is read elsewhere through the view
                    // model.
                    playViewModel.resumePending.set(true)
                }
                logEvent(
                    "click_start_play_1line", mapOf(
                        "level_no" to getString(R.string.level_fmt, levelArgs.levelId),
                        "input" to run {
                            var value: String
                            if (recordingEnabled) {
                                value = "playrec"
                            } else {
                                value = "play"
                            }
                            value
                        },
                    )
                )
                // Silences the music while the ad shows unless it is already muted. The PLAYING
                // state that the ad's callback sets turns it back to 1 unless muted.
                if (playViewModel.pausedState.value == false) {
                    audioPlayer.setVolume(0.0f)
                }
                showNativeAd(binding.nativeAd, "native_play")
                // PLAYING is set only inside this callback, so drawing cannot begin before the
                // interstitial step finishes.
                showInterstitialThen("full_start") {
                    playViewModel.setPlayState(PlayState.PLAYING)
                }
            }

            R.id.btn_speaker -> {
                logEvent(
                    "click_mute_music_1line", mapOf(
                        "mode" to if (!playViewModel.pausedState.value) "mute" else "unmute"
                    )
                )
                // Only flips the flag. The icon and volume change in the pausedState collector in
                // onViewReady, not here.
                val pausedFlow = playViewModel.pausedFlow
                pausedFlow.value = !pausedFlow.value
            }

            R.id.btn_cancel -> {
                logEvent(
                    "click_x_when_playing_1line", mapOf(
                        "level_no" to getString(R.string.level_fmt, levelArgs.levelId)
                    )
                )
                exitScreen()
            }

            R.id.btn_flip -> {
                // Switches between the front and back camera. The button is wired even when not
                // recording.
                binding.cameraView.toggleFacing()
            }
        }
    }

    /**
     * The player is released with the fragment, not its view; onStop only pauses it.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.release()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while _binding is still set. The safe calls cover a
        // binding that was never created.
        _binding?.cameraView?.destroy()
        _binding?.cameraView?.listeners?.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Trace: the first resume only clears the flag. After onStop pauses the music, the next
        // resume calls playAmbientMusic if not muted; if muted, the music stays stopped until
        // unmuted.
        if (skipNextResume.get()) {
            skipNextResume.set(false)
        } else if (!skipNextResume.get() && playViewModel.pausedState.value == false) {
            playAmbientMusic()
        }
        // Logged on every resume, including the first.
        logScreenView(screenName)
    }

    override fun onStop() {
        super.onStop()
        // Pauses regardless of mute state; onResume decides whether to restart.
        audioPlayer.pause()
    }

    /**
     * A dead end. As onConfirm, it moves to SAVING; the view's isCompleted tells the two apart.
     */
    override fun onCancel() {
        playViewModel.setPlayState(PlayState.SAVING)
    }

    /**
     * Success path from the drawing view; the result is chosen later by navigateToResult.
     */
    override fun onConfirm() {
        playViewModel.setPlayState(PlayState.SAVING)
    }

    /**
     * isCompleted is read from the drawing view before the state moves to FINISHED.
     */
    fun navigateToResult(photoPath: String = "", videoPath: String = "") {
        val isCompleted = binding.drawOneLine.isCompleted
        playViewModel.setPlayState(PlayState.FINISHED)
        // The highest id in pendingLevel, or 0 when the list is empty. For example, with ids 3, 5
        // and 7, completing level 7 opens the master reward, while completing level 5 goes to a
        // result screen. With an empty list, any completed level at id 0 or above opens the
        // reward.
        val maxLevelUnlocked = playViewModel.pendingLevel.maxOfOrNull { it.id } ?: 0
        if (playViewModel.levelId >= maxLevelUnlocked && isCompleted) {
            navigateTo(R.id.masterRewardFragment, MasterRewardFragmentArgs(AppFeature.ONE_LINE_STROKE).toBundle())
        } else if (RemoteConfigReader.getBooleanParam("enable_result_v2")) {
            navigateTo(
                R.id.oneLineResultV2Fragment,
                Bundle().apply {
                    putInt("levelId", levelArgs.levelId)
                    putBoolean("isCompleted", isCompleted)
                    putString("videoPath", videoPath)
                    putString("photoPath", photoPath)
                }
            )
        } else {
            navigateTo(
                R.id.oneLineResultFragment,
                Bundle().apply {
                    putInt("levelId", levelArgs.levelId)
                    putBoolean("isCompleted", isCompleted)
                    putString("videoPath", videoPath)
                    putString("photoPath", photoPath)
                }
            )
        }
    }

    fun exitScreen() {
        // Only a running level asks for confirmation. loadingFlag stays true while the dialog is
        // open, and No or dismiss clears it. Yes runs OneLineActionProvider with this fragment.
        if (playViewModel.playStateState.value == PlayState.PLAYING) {
            playViewModel.loadingFlag.set(true)
            logEvent("osv_popup_out_1line", null)
            ConfirmDialog.newDialog(
                title = getString(R.string.exit_challenge),
                message = getString(R.string.exit_challenge_msg),
                primaryText = getString(R.string.yes),
                secondaryText = getString(R.string.no),
                primaryColor = R.drawable.rect_solid_lose_corner_16,
                secondaryColor = R.drawable.rect_solid_label_corner_16,
                primaryAction = { OneLineActionProvider(1, this).runAction() },
                secondaryAction = { playViewModel.loadingFlag.set(false) },
                dismissAction = { playViewModel.loadingFlag.set(false) },
            ).show(childFragmentManager, null)
        } else {
            // Any other state pops straight back, to the preview screen or, when remote config
            // removes the preview, to the level list.
            val destinationId = if (!RemoteConfigReader.shouldRemovePreview()) {
                R.id.oneLinePreviewFragment
            } else {
                R.id.oneLineLevelListFragment
            }
            this.popBackTo(destinationId)
        }
    }

    /**
     * Prepares the ambient track again on every call and forces full volume, whatever the muted
     * state is at that moment.
     */
    fun playAmbientMusic() {
        audioPlayer.prepare(R.raw.ambient)
        audioPlayer.setVolume(1.0f)
        audioPlayer.play(true)
    }

    companion object
}

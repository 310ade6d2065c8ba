/*
 * Shows the result screen after a fill-coloring challenge. It reads the navigation arguments, then
 * picks the win or lose animation, text and sound, loads the result image, and wires buttons for
 * replay, share, save, library and record playback. onViewReady collects the view-model flows
 * (saved, loading, saving, saveFailed and the activity-scoped new-record flag), which drive the
 * save button, the loading overlay and the badge. onWindowReady sets up the content, plays the
 * sound once per instance, registers clicks and back handling, and logs a passed or failed event.
 * Every click goes through one onClick dispatch keyed by view id, and several exits first pass
 * through an interstitial.
 */
package com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.facebook.internal.i0_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import databinding.ChallengeResultBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo
import app.challenge.result2.LoadingVisibilityHandler
import app.challenge.result2.SaveRecordStatusHandler
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.shareFile
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import app.work.ImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.game.reset.ChallengePlayArgs
import app.screen.complete.ChallengeRecordArgs
import app.challenge.result2.ChallengeResultArgs
import app.challenge.result2.ChallengeResultViewModel
import app.sound.SoundPlayer
import app.screen.home.ChallengeStateViewModel
import java.util.concurrent.atomic.AtomicBoolean

class ChallengeResultFragment :
    BaseBindingFragment<ChallengeResultBinding>() {

    private val screenName = "Coloring_Result"
    private val args by navArgs<ChallengeResultArgs>()
    /**
     * Each argument is read from the navigation bundle on first access and then cached, so none of
     * these may be touched before the fragment has its arguments.
     */
    private val challenge: FillChallenge by lazy {
        args.challenge
    }
    /**
     * Whether this is empty drives several choices: the logged input is "play" when empty and
     * "playrec" otherwise, share falls back to fallbackImageUrl, and replay passes false as its
     * third argument.
     */
    private val recordPath: String by lazy {
        args.challengeRecordUrl
    }
    private val passed: Boolean by lazy { args.passed }
    private val challengeNo: String by lazy {
        args.challengeNo
    }
    /**
     * When this is empty, the image comes from recordPath; otherwise it is loaded from this URL,
     * and play and save get the other i0_2 call.
     */
    private val fallbackImageUrl: String by lazy {
        args.fallbackImageUrl
    }
    private val failReason: String by lazy {
        args.failReason
    }

    private val soundPlayer: SoundPlayer by inject()
    private val galleryViewModel: ChallengeStateViewModel by activityViewModel()
    /**
     * The view model is built with recordPath as its parameter, so creating it forces the
     * arguments to be read.
     */
    private val viewModel: ChallengeResultViewModel by viewModel { parametersOf(recordPath) }

    val ready = AtomicBoolean(false)
    /**
     * compareAndSet on this flag lets the result sound play at most once per fragment instance,
     * even if onWindowReady runs again.
     */
    private val soundPlayed = AtomicBoolean(false)
    private val navigating = AtomicBoolean(false)

    override fun getStatusBarColor(): Int =
        resources.getColor(R.color.primary, null)
    override fun getNavigationBarColor(): Int =
        resources.getColor(R.color.primary, null)

    override fun createBinding(): ChallengeResultBinding {
        // Inflated with no parent and not attached; the root must be a ConstraintLayout because of
        // the cast below.
        val view = layoutInflater.inflate(R.layout.fragment_challenge_result, null, false)

        // The first required child that is missing aborts the inflation.
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        val background = requireChild<ImageView>(R.id.background)
        // Children like this one are only checked, not kept in the binding, but if any is absent
        // inflation still throws.
        requireChild<LinearLayout>(R.id.banner)
        requireChild<Barrier>(R.id.barrier)
        val btnAll = requireChild<TextView>(R.id.btn_all)
        val btnBack = requireChild<ImageView>(R.id.btn_back)
        val btnList = requireChild<ImageView>(R.id.btn_list)
        val btnPlay = requireChild<ImageView>(R.id.btn_play)
        val btnRedo = requireChild<ImageView>(R.id.btn_redo)
        val btnSave = requireChild<ImageView>(R.id.btn_save)
        val btnShare = requireChild<ImageView>(R.id.btn_share)
        val content = requireChild<ConstraintLayout>(R.id.content)
        val iconResult = requireChild<LottieAnimationView>(R.id.icon_result)
        val loadingView = requireChild<FrameLayout>(R.id.loading_view)
        val nativeAd = requireChild<NativeAdView>(R.id.native_ad)
        val photoResult = requireChild<ShapeableImageView>(R.id.photo_result)
        val resultContainer = requireChild<FrameLayout>(R.id.result_container)
        requireChild<Guideline>(R.id.result_guideline)
        val saveBadge = requireChild<ImageView>(R.id.save_badge)
        val tvResult = requireChild<TextView>(R.id.tv_result)
        requireChild<MaterialCardView>(R.id.video_container)
        requireChild<MaterialCardView>(R.id.viewNative)
        // The arguments must follow the ChallengeResultBinding constructor order, since several
        // share the same view type and a swap would still compile.
        return ChallengeResultBinding(
            view as ConstraintLayout,
            background,
            btnAll,
            btnBack,
            btnList,
            btnPlay,
            btnRedo,
            btnSave,
            btnShare,
            content,
            iconResult,
            loadingView,
            nativeAd,
            photoResult,
            resultContainer,
            saveBadge,
            tvResult
        )
    }

    override fun onViewReady() {
        collectFlowOnViewCreated(viewModel.saved) {
            // The i0_2.D call on the save button runs only when saved is true, before the status
            // handler sees the value.
            if (it) i0_2.D(binding.btnSave)
            SaveRecordStatusHandler(this@ChallengeResultFragment).invokeSuspend(it)
            // A stored record stays new (the badge) until the library is opened.
            if (it) galleryViewModel.newRecord.value = true
        }
        collectFlowOnViewCreated(viewModel.loading) {
            LoadingVisibilityHandler(this@ChallengeResultFragment).invokeSuspend(it)
        }
        // The save button is disabled while saving, so repeated taps cannot start a second save;
        // it is enabled again once the flow emits false.
        collectFlowInScope(viewModel.saving) {
            binding.btnSave.isEnabled = !it
        }
        collectFlowOnViewCreated(viewModel.saveFailed) {
            // A failed save hides the overlay directly; a false value leaves the overlay to the
            // loading flow.
            if (it) binding.loadingView.isVisible = false
        }
        collectFlowInScope(galleryViewModel.hasNewRecord) {
            // The badge follows the activity-scoped flag, so its state carries over between
            // screens that share that view model.
            binding.saveBadge.isVisible = it
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding.content, 15)
        // The same background is set for both outcomes; only the animation and text differ.
        binding.background.setBackgroundResource(R.drawable.passed_bg)
        if (passed) {
            binding.iconResult.setAnimation(R.raw.win_anim)
            binding.tvResult.text = getString(R.string.passed)
        } else {
            binding.iconResult.setAnimation(R.raw.lose_anim)
            binding.tvResult.text = getString(R.string.failed)
        }
        // For example, an empty fallback with recordPath "rec.png" loads "rec.png" and calls
        // i0_2.m0 on play and save.
        if (fallbackImageUrl.isEmpty()) {
            ImageLoader.load(recordPath, binding.photoResult)
            i0_2.m0(binding.btnPlay)
            i0_2.m0(binding.btnSave)
        } else {
            ImageLoader.load(fallbackImageUrl, binding.photoResult)
            i0_2.D(binding.btnPlay)
            i0_2.D(binding.btnSave)
        }
        if (soundPlayed.compareAndSet(false, true)) {
            soundPlayer.load(if (passed) R.raw.win else R.raw.lose)
            soundPlayer.setVolume(SOUND_VOLUME)
            soundPlayer.play(false)
        }
        // System back goes to the same handler as the back button, so both log the event and show
        // the interstitial.
        addBackPressedAction {
            onBackClicked()
        }
        binding.btnBack.setOnClickListener(
            DebouncedClickListener { onClick(it) },
        )
        binding.btnShare.setOnClickListener(
            DebouncedClickListener { onClick(it) },
        )
        binding.btnSave.setOnClickListener(
            DebouncedClickListener { onClick(it) },
        )
        binding.btnRedo.setOnClickListener(
            DebouncedClickListener { onClick(it) },
        )
        binding.btnAll.setOnClickListener(
            DebouncedClickListener { onClick(it) },
        )
        binding.btnList.setOnClickListener(
            DebouncedClickListener { onClick(it) },
        )
        binding.btnPlay.setOnClickListener(
            DebouncedClickListener { onClick(it) },
        )
        showNativeAd(binding.nativeAd, "native_result")
        if (passed) {
            // challenge_no joins challengeNo and challenge.id with no separator, so "A" and 3 give
            // "A3"; the failed event below also adds failReason.
            logFragmentEvent(
                "osv_result_passed",
                mapOf(
                    "challenge_no" to "${challengeNo}${challenge.id}",
                    "input" to if (recordPath.isEmpty()) "play" else "playrec",
                ),
            )
        } else {
            logFragmentEvent(
                "osv_result_failed",
                mapOf(
                    "challenge_no" to "${challengeNo}${challenge.id}",
                    "input" to if (recordPath.isEmpty()) "play" else "playrec",
                    "reason_failed" to failReason,
                ),
            )
        }
    }

    /**
     * A view id that matches no branch is ignored.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> onBackClicked()
            R.id.btn_redo -> {
                logFragmentEvent("click_replay_result", null)
                // Navigation to play happens only in the callback that runs after the interstitial
                // step.
                showInterstitialThen("full_back_play") { navigateToPlay() }
            }
            R.id.btn_all -> {
                logFragmentEvent("click_all_challenge", null)
                // Returns to the topic challenge list by popping the back stack rather than
                // pushing a new screen.
                showInterstitialThen("full_challenge") { popBackTo(R.id.topicChallengesFragment) }
            }
            R.id.btn_share -> {
                logFragmentEvent(
                    "click_share_result",
                    mapOf("challenge_no" to "${challengeNo}${challenge.id}"),
                )
                val path = recordPath
                // Shares recordPath when present, otherwise fallbackImageUrl; the second argument
                // is true exactly when the fallback is used.
                shareFile(if (path.isEmpty()) fallbackImageUrl else path, recordPath.isEmpty())
            }
            R.id.btn_list -> {
                logFragmentEvent("click_lib_result", null)
                i0_2.D(binding.saveBadge)
                // Clearing the shared flag also hides the badge through the hasNewRecord collector
                // once the library is opened.
                galleryViewModel.newRecord.value = false
                navigateTo(R.id.challengeRecordListFragment, null)
            }
            R.id.btn_save -> {
                logFragmentEvent(
                    "click_save_result",
                    mapOf("challenge_no" to "${challengeNo}${challenge.id}"),
                )
                // A local copy is used, so the exception handler and the coroutine capture the
                // same instance.
                val viewModel = viewModel
                // The saving state is set before launch so the button disables at once; the
                // handler below resets it only if saveRecord throws.
                viewModel.savingState.value = true
                val errorHandler = CoroutineExceptionHandler { _, _ ->
                    viewModel.savingState.value = false
                }
                // The save runs on the IO dispatcher in viewModelScope, so it is tied to the view
                // model's life rather than the fragment's view.
                viewModel.viewModelScope.launch(Dispatchers.IO + errorHandler) {
                    viewModel.saveRecord()
                }
            }
            R.id.btn_play -> {
                // Opens playback of the recorded file at recordPath.
                navigateTo(
                    R.id.challengeRecordDetailFragment,
                    ChallengeRecordArgs(false, -99, recordPath).toBundle(),
                )
            }
        }
    }

    /** Clicks, as the decompiled click reference (result2.ClickListenerReference) forwards them. */
    fun onClickListener(view: View) = onClick(view)

    /** Plays the challenge again (result2.RetryRequestedHandler). */
    fun retry() = navigateToPlay()

    private fun navigateToPlay() {
        navigateTo(
            R.id.challengePlayFragment,
            ChallengePlayArgs(challengeNo, challenge, recordPath.isNotEmpty()).toBundle(),
        )
    }

    /**
     * Releases the sound player, which onWindowReady loaded; onStop only stops it.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPlayer.release()
    }

    /**
     * The screen view is logged on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    override fun onStop() {
        super.onStop()
        // Stops playback when the screen leaves the foreground; the player is kept until
        // onDestroy.
        soundPlayer.stop()
    }

    /**
     * The back button, system back and onClick all call this, so the event is logged with the same
     * challenge_no and input fields.
     */
    fun onBackClicked() {
        logFragmentEvent(
            "click_back_result_fillcolor",
            mapOf(
                "challenge_no" to "${challengeNo}${challenge.id}",
                "input" to if (recordPath.isEmpty()) "play" else "playrec",
            )
        )
        // The back stack is popped only after the interstitial step finishes.
        showInterstitialThen("full_back_play") { findNavController().popBackStack() }
    }

    companion object {
        /**
         * Passed to setVolume before each play.
         */
        private const val SOUND_VOLUME = 1.0f
    }

}

/*
 * Shows the outcome of one sense level and sends the player on from it. The launch arguments
 * decide pass or fail, which picks the colors, texts, result animation and win or lose sound. They
 * also give the topic, level and recording path that the result view model is built from. Once the
 * view exists, six flows from that view model and from the shared challenge state are collected,
 * and each emission goes to a small helper built around this fragment. Clicks from the debounced
 * buttons and from system back go through one id switch, and back, all levels and next leave the
 * screen only after an interstitial flow runs.
 */
package com.evnelia.color.challenge.presentation.color_sense.level_result.v2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBindingFragment
import app.screen.home.ChallengeStateViewModel
import ui.click.DebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.facebook.internal.i0_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import app.ui.binding.FragmentSenseLevelResultV2Binding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo
import app.fragment.ext.addBackPressedAction as setOnBackPressed
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showStreakDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import app.galromex.levelplay.SenseLevelPlayFragmentArgs
import app.challenge.viewmodel.SenseLevelResultFragmentArgs as SenseLevelResultV2FragmentArgs
import app.challenge.viewmodel.levelId
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.screen.complete.ChallengeRecordArgs
import app.sound.SoundPlayer
import app.challenge.viewmodel.ResultEvent as SenseResultEvent
import com.evnelia.color.challenge.domain.model.SenseLevel as SenseResultState
import app.challenge.viewmodel.ChallengeViewModel as SenseResultViewModel
import sense.result.ui.LevelResultBinder
import sense.result.ui.ResultEventHandler
import sense.result.ui.LoadingVisibilityUpdater
import sense.result.ui.ResultSaveHandler
import sense.result.ui.SaveRecordToast
import sense.result.ui.ScoreTextUpdater

/**
 * The pass flag and recording path are read lazily from the arguments bundle, so they stay fixed
 * for the life of this fragment instance.
 */
class SenseLevelResultV2Fragment : BaseBindingFragment<FragmentSenseLevelResultV2Binding>() {
    /**
     * Generated navigation args for the topic, level and fail type; levelArgs parses the same
     * bundle as the play screen's args class.
     */
    private val args by navArgs<SenseLevelResultV2FragmentArgs>()
    /**
     * An absent "videoPath" argument (the recording) becomes an empty string, which later selects the "play" analytics
     * value and a false play flag.
     */
    val input by lazy { arguments?.getString("videoPath").orEmpty() }
    /**
     * An absent "isCompleted" argument counts as failed, which drives colors, texts, animation and
     * sound.
     */
    private val passed by lazy { (arguments?.getBoolean("isCompleted") ?: false) }
    val isPassed get() = passed
    /**
     * An absent failType gives an empty string rather than null.
     */
    val reasonFailed get() = args.failType.orEmpty()
    /**
     * Both getters return the same resultViewModel instance.
     */
    val levelViewModel get() = resultViewModel
    val viewModel get() = resultViewModel
    private val levelArgs by lazy { SenseLevelPlayFragmentArgs.fromBundle(requireArguments()) }
    private val screenName = "Sense_Result"

    /**
     * Created on first use, which is the first onWindowReady; later accesses reuse this player
     * until onDestroy releases it.
     */
    private val soundPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SoundPlayer(requireContext()) }

    private val challengeViewModel: ChallengeStateViewModel by activityViewModel()

    /**
     * Koin passes these positionally: a missing topicId becomes "", followed by levelId and the
     * recording path.
     */
    private val resultViewModel: SenseResultViewModel by viewModel {
        parametersOf(args.topicId.orEmpty(), args.levelId, input)
    }
    override fun createBinding(): FragmentSenseLevelResultV2Binding {
        // Inflated with no parent, so the root is not attached here and the base fragment decides
        // where it goes.
        val view = layoutInflater.inflate(R.layout.fragment_sense_level_result_v2, null, false)

        // Looks up the child views in layout order and fails on the first one that is missing
        fun findRequired(id: Int): View = c_2.Z(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose result is discarded still run findRequired, so a missing view throws here
        // even though the binding does not keep it.
        findRequired(R.id.ads_barrier) as Barrier
        val btnAll = findRequired(R.id.btn_all) as LinearLayout
        val btnBack = findRequired(R.id.btn_back) as ImageView
        val btnNext = findRequired(R.id.btn_next) as LinearLayout
        val btnPlay = findRequired(R.id.btn_play) as ImageView
        val btnShare = findRequired(R.id.btn_share) as ImageView
        val content = findRequired(R.id.content) as ConstraintLayout
        val foreground = findRequired(R.id.foreground)
        val iconResult = findRequired(R.id.icon_result) as LottieAnimationView
        val ivLight = findRequired(R.id.iv_light) as ImageView
        val ivNextIcon = findRequired(R.id.iv_next_icon) as ImageView
        findRequired(R.id.iv_streak) as ImageView
        val loadingView = findRequired(R.id.loading_view) as FrameLayout
        val nativeAd = findRequired(R.id.native_ad) as NativeAdView
        val photoResult = findRequired(R.id.photo_result) as ShapeableImageView
        findRequired(R.id.result_card) as MaterialCardView
        val resultContainer = findRequired(R.id.result_container) as ConstraintLayout
        findRequired(R.id.result_guideline) as Guideline
        val resultView = findRequired(R.id.result_view) as SenseLevelPreview
        val resultWrapper = findRequired(R.id.result_wrapper) as FrameLayout
        val streakView = findRequired(R.id.streak_view) as LinearLayout
        findRequired(R.id.tv_all) as TextView
        val tvNext = findRequired(R.id.tv_next) as TextView
        val tvResult = findRequired(R.id.tv_result) as StrokedTextView
        val tvStreakCount = findRequired(R.id.tv_streak_count) as TextView
        findRequired(R.id.viewNative) as MaterialCardView
        // Arguments are positional and must follow the FragmentSenseLevelResultV2Binding constructor order; the root
        // must be a ConstraintLayout or the cast throws.
        return FragmentSenseLevelResultV2Binding(
            view as ConstraintLayout, btnAll, btnBack, btnNext, btnPlay, btnShare, content,
            foreground, iconResult, ivLight, ivNextIcon, loadingView, nativeAd, photoResult,
            resultContainer, resultView, resultWrapper, streakView, tvNext, tvResult, tvStreakCount
        )
    }


    /**
     * Uses the same color choice as the root background set in onWindowReady, so the system bars
     * blend with the screen.
     */
    override fun getStatusBarColor(): Int =
        resources.getColor(
            if (passed) R.color.passed_bg else R.color.failed_bg,
            null
        )
    override fun getNavigationBarColor(): Int =
        resources.getColor(
            if (passed) R.color.passed_bg else R.color.failed_bg,
            null
        )

    /**
     * Both imported collector names alias the same collectOnViewLifecycle, so all six
     * subscriptions are tied to the view lifecycle in the same way.
     */
    override fun onViewReady() {
        collectFlowOnViewCreated(resultViewModel.levelStateFlow, ::bindLevelResult)
        collectFlowInScope(resultViewModel.levelEvents, ::handleLevelResultEvent)
        collectFlowInScope(resultViewModel.winEvents, ::handleWinResultEvent)
        collectFlowOnViewCreated(resultViewModel.videoReadyFlow, ::updateLoadingVisibility)
        collectFlowInScope(resultViewModel.resetEvents, ::handleResetEvent)
        collectFlowOnViewCreated(challengeViewModel.streakCount, ::updateStreakText)
    }

    /**
     * A new binder wraps this fragment for each emitted state, so no helper state carries over
     * between emissions.
     */
    private suspend fun bindLevelResult(state: SenseResultState) {
        LevelResultBinder(this).bind(state)
    }

    /**
     * The Boolean event reports whether the save started from the share button succeeded.
     */
    private suspend fun handleLevelResultEvent(saved: Boolean) {
        SaveRecordToast(this).show(saved)
    }

    private fun handleWinResultEvent(event: Unit) {
    }

    private suspend fun updateLoadingVisibility(isLoading: Boolean) {
        LoadingVisibilityUpdater(this).update(isLoading)
    }

    /**
     * Reset events go to a fresh handler that receives this fragment.
     */
    private suspend fun handleResetEvent(event: SenseResultEvent) {
        ResultEventHandler(this).handle(event)
    }

    /**
     * Uses the same id dispatch as the button listeners, but the call is not wrapped in
     * DebouncedClickListener.
     */
    fun onClickListener(view: View) = handleClick(view)

    /** Replays this level in the same mode. */
    fun retry() = navigateTo(
        R.id.senseLevelPlayFragment,
        SenseLevelPlayFragmentArgs(args.topicId, args.levelId, input.isNotEmpty()).toBundle()
    )

    /**
     * A count of 5 shows as "5" before ScoreTextUpdater runs with the same number.
     */
    private suspend fun updateStreakText(count: Int) {
        binding.tvStreakCount.text = count.toString()
        ScoreTextUpdater(this).update(count)
    }

    /**
     * Set on the first onWindowReady, so the result sound plays only once per fragment instance,
     * even if the window becomes ready again for a recreated view.
     */
    private val atomicBoolean = AtomicBoolean(false)
    private val adsShowed = AtomicBoolean(false)
    /** The streak popup shows once per result (ScoreTextUpdater). */
    val adShown get() = adsShowed
    /** The activity's streak, which "No, thanks" on the lost-streak popup sets to 0 (ResultLambda 1). */
    val challengeState get() = challengeViewModel
    /**
     * Styles the screen for pass or fail first, then plays the sound, then wires back handling,
     * click listeners and the native ad.
     */
    override fun onWindowReady() {

        binding.apply {
            i0_2.s(content, 15)
            // On a pass, the next button reads "next level", matching openPlay's levelId + 1. On a
            // fail it reads "replay" and reopens the same level.
            if (passed) {
                resultWrapper.setBackgroundResource(R.drawable.result_passed_item_background)
                root.setBackgroundResource(R.color.passed_bg)
                iconResult.setAnimation(R.raw.win_anim)
                ivLight.setImageResource(R.drawable.passed_light)
                tvResult.setTextColor(resources.getColor(R.color.success, null))
                tvResult.setText(getString(R.string.passed))
                tvNext.setText(getString(R.string.next_level))
                ivNextIcon.setImageResource(R.drawable.ic_play_next)
            } else {
                resultWrapper.setBackgroundResource(R.drawable.result_failed_item_background)
                root.setBackgroundResource(R.color.failed_bg)
                iconResult.setAnimation(R.raw.lose_anim)
                ivLight.setImageResource(R.drawable.failed_light)
                tvResult.setTextColor(resources.getColor(R.color.lose, null))
                tvResult.setText(getString(R.string.failed))
                tvNext.setText(getString(R.string.replay))
                ivNextIcon.setImageResource(R.drawable.ic_return)
            }

        }
        i0_2.Y(binding.ivLight)
        if (!atomicBoolean.get()) {
            atomicBoolean.set(true)

            // init sound
            soundPlayer.play(if (passed) R.raw.win else R.raw.lose)
            // Volume and looping are set right after play is called.
            soundPlayer.setVolume(1f)
            soundPlayer.loop(false)
        }

        // System back and btn_back share handleClickBack, so both log the click and wait for the
        // interstitial before popping.
        setOnBackPressed {
            handleClickBack()
        }
        // All six views route to handleClick, and each goes through its own
        // DebouncedClickListener.
        binding.btnBack.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.btnAll.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.btnShare.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.btnNext.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.btnPlay.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.streakView.setOnClickListener(DebouncedClickListener(::handleClick))
        this@SenseLevelResultV2Fragment.showNativeAd(
            binding.nativeAd, "native_result"
        )
    }

    private fun handleClickBack() {
        // Shadows the field: an empty recording path logs "play", any path logs "playrec".
        val input = if (this.input.isEmpty()) "play" else "playrec"
        // challenge_no joins the lowercased topic name and the level id, so a topic named
        // "ANIMALS" at level 3 logs "animals3".
        logFragmentEvent(
            "click_back_result_galromex",
            mapOf(
                "input" to input,
                "challenge_no" to resultViewModel.topic.name.lowercase() + args.levelId
            )
        )
        // popBackStack runs only inside the callback, after the interstitial flow ends.
        showInterstitialThen("full_back_play") {
            findNavController().popBackStack()
        }
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                handleClickBack()
            }

            // Opens the recording detail directly, with no interstitial, and passes the recording
            // path in the args.
            R.id.btn_play -> navigateTo(
                R.id.challengeRecordDetailFragment,
                ChallengeRecordArgs(false, -99, input).toBundle()
            )

            R.id.btn_all -> {
                // Back to the topic's level list once the ad flow finishes.
                showInterstitialThen("full_other") {
                    popBackTo(R.id.senseTopicLevelsFragment)
                }
            }

            // Logs the same input and challenge_no pair as the back action before saving.
            R.id.btn_share -> {
                val input = if (this.input.isEmpty()) "play" else "playrec"

                logFragmentEvent(
                    "click_share_galromex",
                    mapOf(
                        "input" to input,
                        "challenge_no" to resultViewModel.topic.name.lowercase() + args.levelId
                    )
                )

                // Uses the fragment's lifecycleScope, not the view's, so the save keeps running if
                // the view is destroyed and is cancelled only when the fragment is destroyed.
                lifecycleScope.launch {
                    ResultSaveHandler(this@SenseLevelResultV2Fragment).save()
                }

            }

            R.id.btn_next -> {
                // openPlay runs only after the interstitial flow ends.
                showInterstitialThen("full_other") {
                    openPlay()
                }
            }

            R.id.streak_view -> {

                logFragmentEvent("click_popup_icon", null)

                // Reads the streak value once, when the dialog opens, and does not observe later
                // changes.
                showStreakDialog(
                    3, challengeViewModel.streakCount.value,
                    {
                    }, {
                    })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy, not when the view is destroyed, so the player lives as long as
        // the lazy field that holds it.
        soundPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, including each return from a later screen.
        logScreenView(screenName)
    }

    override fun onStop() {
        super.onStop()
        // Pausing in onStop keeps the sound from playing while the screen is not visible.
        soundPlayer.pause()
    }

    /**
     * Reuses the current topicId; a pass opens the next level (levelId + 1), a fail the same one. The
     * flag is true only when input is non-empty.
     */
    private fun openPlay() {
        // input.length > 0 matches retry's input.isNotEmpty(), so both routes pass the same flag;
        // a pass at level 4 opens level 5.
        navigateTo(
            R.id.senseLevelPlayFragment,
            SenseLevelPlayFragmentArgs(
                args.topicId,
                if (passed) args.levelId + 1 else args.levelId,
                input.length > 0
            ).toBundle()
        )

    }
}

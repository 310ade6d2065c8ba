/*
 * Shows the end-of-round screen for a fill-coloring challenge, styled as a win or a loss from the
 * navigation arguments. Those arguments are read through lazy fields and drive the colors, texts,
 * animation, image and sound set in onWindowReady, along with the analytics events logged there.
 * The view model's loading and result flows drive the loading overlay and hand each result to
 * ResultStateHandler. An activity-scoped view model supplies the streak count shown on screen and
 * in the streak dialog. Button clicks all go through one onClick dispatcher, and the public
 * accessors near the end expose the round's data to ResultNavigationTask.
 */
package com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.ui.base.BaseBindingFragment

import app.screen.home.ChallengeStateViewModel

import ui.click.DebouncedClickListener

import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeType
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.facebook.internal.i0_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar

import app.config.RemoteConfigReader

import app.ui.binding.FillResultBinding

import app.fragment.ext.collectOnViewLifecycle as collectFlow
import app.fragment.ext.collectLatestWhenStarted as collectLatestFlow
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo as popBackStackTo
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.shareFile
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showNativeAd
import app.fragment.ext.showStreakDialog

import app.work.ImageLoader

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.screen.complete.ChallengeRecordArgs

import app.challenge.result2.ChallengeResultArgs
import app.challenge.result.ChallengeViewModel as SenseResultViewModel
import app.challenge.result.ResultNavigationTask
import app.challenge.result.ResultStateHandler

import app.sound.SoundPlayer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each instance shows one finished round, fixed by its navigation arguments; only the view model's
 * flows and the shared streak count change while it is shown.
 */
class FillChallengeResultV3Fragment : BaseBindingFragment<FillResultBinding>() {

    /**
     * navArgs reads the fragment's arguments on first access, so the lazy fields below, and the
     * view model built from fillChallenge, must not be read before the fragment has its arguments.
     */
    private val challenge: ChallengeResultArgs by navArgs()

    /** Being lazy, it is read from the arguments on first access rather than at construction. */
    private val fillChallenge: FillChallenge by lazy {
        challenge.challenge
    }

    private val sessionId: String by lazy {
        challenge.sessionId
    }

    private val senseImageUri: String by lazy {
        challenge.pictureUri
    }

    private val photoPath: String by lazy {
        challenge.recordPath
    }

    private val stageName by lazy {
        // The reason the round was lost; read only on the failed path.
        challenge.failType.orEmpty()
    }

    private val isPassed by lazy {
        challenge.isCorrect
    }

    /**
     * Koin builds the view model with fillChallenge as its parameter, so creating it also reads the
     * arguments.
     */
    private val screenState: SenseResultViewModel by viewModel { parametersOf(fillChallenge) }

    /**
     * Scoped to the activity, so the streak count is the same instance that other screens of that
     * activity read and update.
     */
    private val stateViewModel: ChallengeStateViewModel by activityViewModel()

    private val isLoggedResult: AtomicBoolean = AtomicBoolean(false)

    /**
     * Logged from onResume, so every return to this screen counts as another screen view.
     */
    private val screenName = "Coloring_Result"

    /**
     * Lives on the fragment instance, so it keeps its value when onWindowReady runs again for a
     * recreated view; the sound is then set up only once.
     */
    private val isPlaySoundDone = AtomicBoolean(false)

    /**
     * Built on first use with requireContext, so the first access must happen while the fragment
     * is attached.
     */
    private val soundPlayer by lazy { SoundPlayer(requireContext()) }

    /**
     * Uses the same passed or failed color that onWindowReady gives the root background, so the
     * system bars match the screen; the navigation bar below picks its color the same way.
     */
    override fun getStatusBarColor(): Int {
        return resources.getColor(
            if (isPassed) {
                R.color.passed_bg
            } else {
                R.color.failed_bg
            },
            null
        )
    }

    override fun getNavigationBarColor(): Int {
        return resources.getColor(
            if (isPassed) {
                R.color.passed_bg
            } else {
                R.color.failed_bg
            },
            null
        )
    }

    override fun createBinding(): FillResultBinding {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        val view = layoutInflater.inflate(R.layout.fragment_fill_challenge_result_v3, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.ads_barrier
        // Each lookup sets id before checking for null, so an early return leaves id holding the
        // first missing view; the checks run in a fixed order and stop at the first failure.
        run {
            if (c_2.Z(id, view) as Barrier? == null) return@run
            id = R.id.btn_all
            val btnAll = c_2.Z(id, view) as LinearLayout? ?: return@run
            id = R.id.btn_back
            val btnBack = c_2.Z(id, view) as ImageView? ?: return@run
            id = R.id.btn_next
            val btnNext = c_2.Z(id, view) as LinearLayout? ?: return@run
            id = R.id.btn_play
            val btnPlay = c_2.Z(id, view) as ImageView? ?: return@run
            id = R.id.btn_share
            val btnShare = c_2.Z(id, view) as ImageView? ?: return@run
            id = R.id.content
            val content = c_2.Z(id, view) as ConstraintLayout? ?: return@run
            id = R.id.foreground
            val foreground: View = c_2.Z(id, view) ?: return@run
            id = R.id.icon_result
            val iconResult = c_2.Z(id, view) as LottieAnimationView? ?: return@run
            id = R.id.iv_light
            val ivLight = c_2.Z(id, view) as ImageView? ?: return@run
            id = R.id.iv_next_icon
            val ivNextIcon = c_2.Z(id, view) as ImageView? ?: return@run
            id = R.id.iv_streak
            if (c_2.Z(id, view) as ImageView? == null) return@run
            id = R.id.loading_view
            val loadingView = c_2.Z(id, view) as FrameLayout? ?: return@run
            id = R.id.native_ad
            val nativeAd = c_2.Z(id, view) as NativeAdView? ?: return@run
            id = R.id.photo_result
            val photoResult = c_2.Z(id, view) as ShapeableImageView? ?: return@run
            id = R.id.result_card
            if (c_2.Z(id, view) as MaterialCardView? == null) return@run
            id = R.id.result_container
            if (c_2.Z(id, view) as ConstraintLayout? == null) return@run
            id = R.id.result_guideline
            if (c_2.Z(id, view) as Guideline? == null) return@run
            id = R.id.result_view
            if (c_2.Z(id, view) as SenseLevelPreview? == null) return@run
            id = R.id.result_wrapper
            val resultWrapper = c_2.Z(id, view) as FrameLayout? ?: return@run
            id = R.id.streak_view
            val streakView = c_2.Z(id, view) as LinearLayout? ?: return@run
            id = R.id.tv_all
            if (c_2.Z(id, view) as TextView? == null) return@run
            id = R.id.tv_next
            val tvNext = c_2.Z(id, view) as TextView? ?: return@run
            id = R.id.tv_result
            val tvResult = c_2.Z(id, view) as StrokedTextView? ?: return@run
            id = R.id.tv_streak_count
            val tvStreakCount = c_2.Z(id, view) as TextView? ?: return@run
            id = R.id.viewNative
            if (c_2.Z(id, view) as MaterialCardView? == null) return@run
            // The binding takes the root and 18 views; the eight lookups whose result is only
            // compared with null are still required, so a layout without them fails here too.
            return FillResultBinding(
                view as ConstraintLayout, btnAll,
                btnBack, btnNext, btnPlay, btnShare, content,
                foreground, iconResult, ivLight, ivNextIcon, loadingView,
                nativeAd, photoResult, resultWrapper, streakView, tvNext,
                tvResult, tvStreakCount
            )
        }
        // Reached only when a lookup returned null; the resource name makes the exception name the
        // missing view instead of a bare number.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewReady() {
        // collectLatest keeps only the newest loading state, so a quick true then false leaves the
        // overlay hidden.
        collectLatestFlow(screenState.isLoading) { isLoading ->
            binding.loadingView.isVisible = isLoading
        }
        // Any resultState emission hides the loader; ResultStateHandler then acts on the chosen action.
        collectFlow(screenState.resultState) {
            binding.loadingView.isVisible = false
            ResultStateHandler(this).invoke(it)
        }
        // Shows the shared streak count and updates it whenever another screen changes the count.
        collectLatestFlow(stateViewModel.streakCount) { count ->
            binding.tvStreakCount.text = count.toString()
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding.content, 15)
        // Every styled view is set in both branches, so a view is never left with the other
        // outcome's look.
        if (isPassed) {
            binding.resultWrapper.setBackgroundResource(R.drawable.result_passed_item_background)
            binding.root.setBackgroundResource(R.color.passed_bg)
            binding.iconResult.setAnimation(R.raw.win_anim)
            binding.ivLight.setImageResource(R.drawable.passed_light)
            binding.tvResult.setTextColor(resources.getColor(R.color.success, null))
            binding.tvResult.text = getString(R.string.passed)
            binding.tvNext.text = getString(R.string.next_level)
            binding.ivNextIcon.setImageResource(R.drawable.ic_play_next)
        } else {
            binding.resultWrapper.setBackgroundResource(R.drawable.result_failed_item_background)
            binding.root.setBackgroundResource(R.color.failed_bg)
            binding.iconResult.setAnimation(R.raw.lose_anim)
            binding.ivLight.setImageResource(R.drawable.failed_light)
            binding.tvResult.setTextColor(resources.getColor(R.color.lose, null))
            binding.tvResult.text = getString(R.string.failed)
            binding.tvNext.text = getString(R.string.replay)
            binding.ivNextIcon.setImageResource(R.drawable.ic_return)
        }
        i0_2.Y(binding.ivLight)
        // When there is no picture URI, the recording at photoPath is shown instead, and btnPlay,
        // foreground and btnShare get the opposite i0_2 call from the other branch.
        if (senseImageUri.isEmpty()) {
            ImageLoader.load(photoPath, binding.photoResult)
            i0_2.m0(binding.btnPlay)
            i0_2.m0(binding.foreground)
            i0_2.m0(binding.btnShare)
        } else {
            ImageLoader.load(senseImageUri, binding.photoResult)
            i0_2.D(binding.btnPlay)
            i0_2.D(binding.foreground)
            i0_2.D(binding.btnShare)
        }
        // get then set is enough here because onWindowReady is called from the main thread; the
        // flag stops the win or lose sound being set up a second time.
        if (!isPlaySoundDone.get()) {
            isPlaySoundDone.set(true)
            if (isPassed) {
                soundPlayer.setRes(R.raw.win)
            } else {
                soundPlayer.setRes(R.raw.lose)
            }
            soundPlayer.setVolume(1f)
            soundPlayer.setPlayLoop(false)
        }
        // The system back action shows the "full_back_play" interstitial before navigating, while
        // btnBack calls goBack directly.
        addBackPressedAction {
            showInterstitialThen("full_back_play", ResultNavigationTask(this, 1))
        }
        // Every button shares onClick, which branches on the clicked view's id; the debounced
        // wrapper keeps fast repeated taps from being handled twice.
        binding.btnBack.setOnClickListener(DebouncedClickListener(::onClick))
        binding.btnAll.setOnClickListener(DebouncedClickListener(::onClick))
        binding.btnShare.setOnClickListener(DebouncedClickListener(::onClick))
        binding.btnNext.setOnClickListener(DebouncedClickListener(::onClick))
        binding.btnPlay.setOnClickListener(DebouncedClickListener(::onClick))
        binding.streakView.setOnClickListener(DebouncedClickListener(::onClick))
        showNativeAd(binding.nativeAd, "native_result")
        val playTime = challenge.playTime
        // Buckets are upper-inclusive: a playTime of 12 logs "10s-15s", exactly 3 logs "0s-3s",
        // and anything above 30, such as 90, logs "30s-60s".
        val timePlaying = when {
            playTime <= 3 -> "0s-3s"
            playTime <= 5 -> "3s-5s"
            playTime <= 10 -> "5s-10s"
            playTime <= 15 -> "10s-15s"
            playTime <= 20 -> "15s-20s"
            playTime <= 25 -> "20s-25s"
            playTime <= 30 -> "25s-30s"
            else -> "30s-60s"
        }
        logEvent("osv_result_colorchallenge", mapOf("time_playing" to timePlaying))
        // challenge_no joins sessionId and the challenge id with no separator, so session "ab" and
        // id 7 give "ab7"; input is "play" when there is no recording and "playrec" when there is
        // one.
        if (isPassed) {
            logEvent(
                "osv_result_passed",
                mapOf(
                    "challenge_no" to "$sessionId${fillChallenge.id}",
                    "input" to if (photoPath.isEmpty()) "play" else "playrec"
                )
            )
        } else {
            logEvent(
                "osv_result_failed",
                mapOf(
                    "challenge_no" to "$sessionId${fillChallenge.id}",
                    "input" to if (photoPath.isEmpty()) "play" else "playrec",
                    "reason_failed" to stageName
                )
            )
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.streak_view -> {
                logEvent("click_popup_icon", null)
                // Passes 3 and the current value of the shared streak flow, converted with toInt;
                // both callbacks do nothing.
                showStreakDialog(
                    3,
                    stateViewModel.streakCount.value.toInt(),
                    {},
                    {}
                )
            }

            R.id.btn_back -> {
                goBack()
            }

            R.id.btn_redo -> {
                logEvent("click_replay_result", null)
                ResultNavigationTask(this, 2).run()
            }

            // Next level and replay share this id: a win asks for the next challenge, a loss for a
            // replay (ResultNavigationTask).
            R.id.btn_next -> {
                ResultNavigationTask(this, 3).run()
            }

            R.id.btn_share -> {
                // Uses the same challenge_no format as the result events, so share clicks can be
                // matched to them.
                val chalenge = "$sessionId${fillChallenge.id}"
                logEvent("click_share_result", mapOf("challenge_no" to chalenge))
                // Shares the recording when there is one; otherwise it shares the picture URI, and
                // the second argument is then true.
                shareFile(
                    photoPath.ifEmpty {
                        senseImageUri
                    },
                    photoPath.isEmpty()
                )
            }

            R.id.btn_play -> {
                // Opens the recording's detail screen, handing it the recording path through
                // ChallengeRecordArgs.
                navigateTo(
                    R.id.challengeRecordDetailFragment,
                    ChallengeRecordArgs(false, -99, photoPath).toBundle()
                )
            }


            R.id.btn_all -> {
                // Shows the "full_other" interstitial, then pops back to the topic list whatever
                // the remote config says, unlike goBack.
                showInterstitialThen("full_other") {
                    popBackStackTo(R.id.topicChallengesFragment)
                }
            }
        }
    }

    /** Clicks, as the decompiled click reference (result.OnClickFunctionRef) forwards them. */
    fun onClickListener(view: View) = onClick(view)

    private fun goBack() {
        logEvent(
            "click_back_result_fillcolor",
            mapOf(
                "challenge_no" to "$sessionId${fillChallenge.id}",
                "input" to if (photoPath.isEmpty()) "play" else "playrec"
            )
        )
        // The remote config flag picks the destination: the topic list when topic challenges are
        // on, and the challenge detail screen when they are off.
        popBackStackTo(
            if (RemoteConfigReader.isTopicChallengesEnabled()) {
                R.id.topicChallengesFragment
            } else {
                R.id.challengeDetailFragment
            }
        )
    }

    /**
     * The player is released when the fragment is destroyed, not when its view is, so it outlives
     * view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    /**
     * Pausing in onStop keeps the sound from playing while the screen is in the background.
     */
    override fun onStop() {
        super.onStop()
        soundPlayer.pause()
    }

    /* What ResultNavigationTask reads. */
    fun getChallenge(): FillChallenge = fillChallenge
    fun getTopicName(): String = challenge.topicName
    fun isCorrect(): Boolean = isPassed
    /** The round's recording; a recorded round's next challenge is recorded too. */
    fun getSourceKey(): String = photoPath
    /**
     * Hands the fragment's view model to ResultNavigationTask.
     */
    val viewModel: SenseResultViewModel get() = screenState
    /**
     * Goes through goBack, so closing also logs click_back_result_fillcolor.
     */
    fun handleClose() = goBack()

    companion object {
        const val resultCode = 0
    }
}

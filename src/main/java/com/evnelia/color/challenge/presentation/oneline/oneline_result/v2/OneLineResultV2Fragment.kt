/*
 * Shows the end-of-level screen for a one-line challenge and styles it as a pass or a fail from
 * its navigation arguments. It plays a result sound once, wires the buttons and the back press,
 * shows a native ad and logs analytics. createBinding builds the view binding first. onViewReady
 * then subscribes collectors to the result and streak view models, and onWindowReady fills in the
 * pass or fail visuals and installs the handlers. Clicks are routed through handleClick, which
 * mostly shows an interstitial and then runs a ResultAdRunnable chosen by a numeric code. The
 * shared sound player is paused in onStop and released in onDestroy.
 */
package com.evnelia.color.challenge.presentation.oneline.oneline_result.v2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import app.sound.SoundPlayer

import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.facebook.internal.i0_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView


import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showStreakDialog

import app.ui.binding.FragmentOneLineResultV2Binding

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

import app.ui.base.BaseBindingFragment

import app.screen.home.ChallengeStateViewModel

import app.oneline.play.OneLinePlayFragmentArgs

import app.oneline.video.OneLineViewModel

import app.oneline.result.ClickListenerReference
import app.oneline.result.CounterUpdateCoroutine
import app.oneline.result.LoadingVisibilityCoroutine
import app.oneline.video.OneLineResultFragmentArgs as LevelResultArgs
import app.oneline.result.ResultActionCoroutine
import app.oneline.result.ResultAdRunnable
import app.oneline.result.SaveFileToastCoroutine
import app.oneline.result.SaveRecordToastCoroutine
import app.oneline.result.ShareResultCoroutine
import app.oneline.result.ShowResultPhotoCoroutine

import ui.click.DebouncedClickListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OneLineResultV2Fragment : BaseBindingFragment<FragmentOneLineResultV2Binding>() {

    /**
     * Every lazy property and the view model factory below read these arguments, so none of them
     * may be touched before the fragment has its arguments bundle.
     */
    val levelArgs: LevelResultArgs by navArgs()

    /**
     * Holds the video path itself. The analytics code maps an empty value to "play" and any other
     * value to "playrec".
     */
    val inputMode: String by lazy {
        levelArgs.videoPath
    }
    private val isPlayRecord: Boolean by lazy {
        levelArgs.videoPath.isNotEmpty()
    }
    /**
     * Drives every pass/fail choice on this screen: bar colors, backgrounds, animation, texts,
     * sound, event names and what btn_next does.
     */
    val isPassed: Boolean by lazy {
        levelArgs.isCompleted
    }

    /**
     * Koin builds the view model with the level id, the completion flag and the video path, passed
     * positionally in that order.
     */
    val resultViewModel: OneLineViewModel by viewModel {
        parametersOf(levelArgs.levelId, levelArgs.isCompleted, levelArgs.videoPath)
    }

    /**
     * Logged as a screen view on every onResume, so it is sent again each time the fragment
     * returns to the foreground.
     */
    private val screenName: String =
        "OneLine_Result"

    /**
     * Player shared across lifecycle callbacks: it plays in onWindowReady, is paused in onStop and
     * is released in onDestroy.
     */
    private val freeze: SoundPlayer by inject()

    /**
     * Supplies streakCount to the CounterUpdateCoroutine collector and to the streak dialog, and
     * receives setStreak(0) from that dialog.
     */
    val streakViewModel: ChallengeStateViewModel by viewModel()

    // Makes sure the result sound is played only once
    private val soundPlayed = AtomicBoolean(false)

    /**
     * navigated returns this same AtomicBoolean instance, so a flag set through either name is
     * seen through the other.
     */
    val resultHandled = AtomicBoolean(false)
    /** The streak popup shows once (CounterUpdateCoroutine). */
    val navigated get() = resultHandled

    /**
     * Forwards to the companion's handleClick with this fragment as the receiver.
     */
    fun onClickListener(view: View) = handleClick(this, view)

    /** Replays this level in the same mode. */
    fun retry() = ResultAdRunnable(this, 2).run()

    /**
     * Uses the same pass/fail color as the status bar, so both system bars match the screen
     * background set in onWindowReady.
     */
    override fun getNavigationBarColor(): Int {
        return resources.getColor(if (this.isPassed) R.color.passed_bg else R.color.failed_bg, null)
    }

    override fun getStatusBarColor(): Int {
        return resources.getColor(if (this.isPassed) R.color.passed_bg else R.color.failed_bg, null)
    }

    /**
     * Inflates the layout without a parent and checks each required id in a fixed order, keeping
     * the id currently being checked in i. Any null result leaves the run block early, and i then
     * still names the failing id. For example, a null for R.id.btn_next skips every later check
     * and reaches the throw with i equal to btn_next. Several ids are only checked for presence
     * and are not passed to the binding.
     */
    override fun createBinding(): FragmentOneLineResultV2Binding {
        val inflate =
            layoutInflater.inflate(R.layout.fragment_one_line_result_v2, null, false)
        var i = R.id.ads_barrier
        run {
            com.bumptech.glide.c_2.Z(i, inflate) as Barrier? ?: return@run

            i = R.id.btn_all
            val btnAll = com.bumptech.glide.c_2.Z(i, inflate) as LinearLayout? ?: return@run

            i = R.id.btn_back
            val btnBack = com.bumptech.glide.c_2.Z(i, inflate) as ImageView? ?: return@run

            i = R.id.btn_next
            val btnNext = com.bumptech.glide.c_2.Z(i, inflate) as LinearLayout? ?: return@run

            i = R.id.btn_play
            val btnPlay = com.bumptech.glide.c_2.Z(i, inflate) as ImageView? ?: return@run

            i = R.id.btn_share
            val btnShare = com.bumptech.glide.c_2.Z(i, inflate) as ImageView? ?: return@run

            i = R.id.content
            com.bumptech.glide.c_2.Z(i, inflate) as ConstraintLayout? ?: return@run

            i = R.id.foreground
            // The only lookup that is not cast, so the binding receives this value as it comes
            // back.
            val foreground = com.bumptech.glide.c_2.Z(i, inflate) ?: return@run

            i = R.id.icon_result
            val iconResult = com.bumptech.glide.c_2.Z(i, inflate) as LottieAnimationView? ?: return@run

            i = R.id.iv_light
            val ivLight = com.bumptech.glide.c_2.Z(i, inflate) as ImageView? ?: return@run

            i = R.id.iv_next_icon
            val ivNextIcon = com.bumptech.glide.c_2.Z(i, inflate) as ImageView? ?: return@run

            i = R.id.iv_streak
            com.bumptech.glide.c_2.Z(i, inflate) as ImageView? ?: return@run

            i = R.id.loading_view
            val loadingView = com.bumptech.glide.c_2.Z(i, inflate) as FrameLayout? ?: return@run

            i = R.id.native_ad
            val nativeAd = com.bumptech.glide.c_2.Z(i, inflate) as NativeAdView? ?: return@run

            i = R.id.photo_result
            val photoResult = com.bumptech.glide.c_2.Z(i, inflate) as ShapeableImageView? ?: return@run

            i = R.id.result_card
            com.bumptech.glide.c_2.Z(i, inflate) as MaterialCardView? ?: return@run

            i = R.id.result_container
            com.bumptech.glide.c_2.Z(i, inflate) as ConstraintLayout? ?: return@run

            i = R.id.result_guideline
            com.bumptech.glide.c_2.Z(i, inflate) as Guideline? ?: return@run

            i = R.id.result_view
            com.bumptech.glide.c_2.Z(i, inflate) as SenseLevelPreview? ?: return@run

            i = R.id.result_wrapper
            val resultWrapper = com.bumptech.glide.c_2.Z(i, inflate) as FrameLayout? ?: return@run

            i = R.id.streak_view
            val streakView = com.bumptech.glide.c_2.Z(i, inflate) as LinearLayout? ?: return@run

            i = R.id.tv_all
            com.bumptech.glide.c_2.Z(i, inflate) as TextView? ?: return@run

            i = R.id.tv_next
            val tvNext = com.bumptech.glide.c_2.Z(i, inflate) as TextView? ?: return@run

            i = R.id.tv_result
            val tvResult = com.bumptech.glide.c_2.Z(i, inflate) as StrokedTextView? ?: return@run

            i = R.id.tv_streak_count
            val tvStreakCount = com.bumptech.glide.c_2.Z(i, inflate) as TextView? ?: return@run

            i = R.id.viewNative
            com.bumptech.glide.c_2.Z(i, inflate) as MaterialCardView? ?: return@run

            // The inflated root is cast to ConstraintLayout and passed first, followed by the 17
            // child references in the constructor's positional order.
            return FragmentOneLineResultV2Binding(
                inflate as ConstraintLayout,
                btnAll,
                btnBack,
                btnNext,
                btnPlay,
                btnShare,
                foreground,
                iconResult,
                ivLight,
                ivNextIcon,
                loadingView,
                nativeAd,
                photoResult,
                resultWrapper,
                streakView,
                tvNext,
                tvResult,
                tvStreakCount
            )
        }
        // Reached only when a lookup in the run block returned null. The exception message uses
        // the resource name of the id left in i.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Registers six collectors. Both aliases point to the same collectOnViewLifecycle extension,
     * so each of these calls behaves the same way. Each coroutine object receives this fragment
     * and a null continuation.
     */
    override fun onViewReady() {
        this.collectFlowOnViewCreated(this.resultViewModel.levelState, ShowResultPhotoCoroutine(this, null))
        this.collectFlowInScope(
            this.resultViewModel.saveRecordToast,
            SaveRecordToastCoroutine(this, null)
        )
        this.collectFlowInScope(
            this.resultViewModel.saveFileToast,
            SaveFileToastCoroutine(this, null)
        )
        this.collectFlowOnViewCreated(this.resultViewModel.loading, LoadingVisibilityCoroutine(this, null))
        this.collectFlowInScope(
            this.resultViewModel.requestEvents,
            ResultActionCoroutine(this, null)
        )
        this.collectFlowOnViewCreated(
            this.streakViewModel.streakCount, CounterUpdateCoroutine(
                this, null
            )
        )
    }

    override fun onWindowReady() {
        i0_2.s(binding!!.root, 15)
        // Both branches set the same eight properties, so any view styled here must be handled in
        // both branches to avoid keeping a stale pass or fail look.
        if (this.isPassed) {
            binding!!.resultWrapper.setBackgroundResource(R.drawable.result_passed_item_background)
            binding!!.root.setBackgroundResource(R.color.passed_bg)
            binding!!.iconResult.setAnimation(R.raw.win_anim)
            binding!!.ivLight.setImageResource(R.drawable.passed_light)
            binding!!.tvResult.setTextColor(this.resources.getColor(R.color.success, null))
            binding!!.tvResult.text = getString(R.string.passed)
            binding!!.tvNext.text = getString(R.string.next_level)
            binding!!.ivNextIcon.setImageResource(R.drawable.ic_play_next)
        } else {
            binding!!.resultWrapper.setBackgroundResource(R.drawable.result_failed_item_background)
            binding!!.root.setBackgroundResource(R.color.failed_bg)
            binding!!.iconResult.setAnimation(R.raw.lose_anim)
            binding!!.ivLight.setImageResource(R.drawable.failed_light)
            binding!!.tvResult.setTextColor(this.resources.getColor(R.color.lose, null))
            binding!!.tvResult.text = getString(R.string.failed)
            binding!!.tvNext.text = getString(R.string.replay)
            binding!!.ivNextIcon.setImageResource(R.drawable.ic_return)
        }
        i0_2.Y(binding!!.ivLight)
        // compareAndSet lets only the first call flip the flag. If onWindowReady runs again on
        // this fragment instance, the sound is not restarted. Volume and looping are set after
        // play starts.
        if (this.soundPlayed.compareAndSet(false, true)) {
            this.freeze.play(if (this.isPassed) R.raw.win else R.raw.lose)
            this.freeze.setVolume(1.0f)
            this.freeze.setLooping(false)
        }
        // The system back press runs code 0 directly and skips the logging and interstitial that
        // btn_back goes through in onBackClicked.
        this.addBackPressedAction(ResultAdRunnable(this, 0))
        // Each listener is wrapped in DebouncedClickListener, so rapid repeat taps are filtered
        // before they reach the indexed ClickListenerReference (indices 0 to 5).
        binding!!.btnBack.setOnClickListener(DebouncedClickListener(ClickListenerReference(this, 0)))
        binding!!.btnAll.setOnClickListener(DebouncedClickListener(ClickListenerReference(this, 1)))
        binding!!.btnShare.setOnClickListener(DebouncedClickListener(ClickListenerReference(this, 2)))
        binding!!.btnNext.setOnClickListener(DebouncedClickListener(ClickListenerReference(this, 3)))
        binding!!.btnPlay.setOnClickListener(DebouncedClickListener(ClickListenerReference(this, 4)))
        binding!!.streakView.setOnClickListener(DebouncedClickListener(ClickListenerReference(this, 5)))
        this.showNativeAd(binding!!.nativeAd, "native_result")
        // Example: a passed level opened without a video path logs "osv_result_passed_1line" with
        // input "play" and the formatted level number.
        val eventName = if (this.isPassed) "osv_result_passed_1line" else "osv_result_failed_1line"
        val input = if (this.inputMode.isEmpty()) "play" else "playrec"
        val pairs = arrayOf(
            "input" to input,
            "challenge_no" to getString(R.string.level_fmt, levelArgs.levelId)
        )
        this.logFragmentEvent(eventName, mapOf(*pairs))
    }

    /**
     * The player is released with the fragment itself, not with its view, so it outlives view
     * recreation while the fragment exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.freeze.release()
    }

    override fun onResume() {
        super.onResume()
        this.logScreenView(this.screenName)
    }

    /**
     * Pausing here stops the result sound when the screen leaves view. onWindowReady will not
     * start it again because soundPlayed is already set.
     */
    override fun onStop() {
        super.onStop()
        this.freeze.pause()
    }

    /**
     * Logs the same input and challenge_no parameters as the result event, then runs code 1 after
     * the "full_back_play" interstitial.
     */
    fun onBackClicked() {
        val input = if (this.inputMode.isEmpty()) "play" else "playrec"
        val pairs = arrayOf(
            "input" to input,
            "challenge_no" to getString(R.string.level_fmt, levelArgs.levelId)
        )
        this.logFragmentEvent("click_back_result_1line", mapOf(*pairs))
        this.showInterstitialThen("full_back_play", ResultAdRunnable(this, 1))
    }

    companion object {
        const val LEVEL_NONE: Int = 0

        /**
         * Dispatches on the clicked view's id. Ids that are not listed fall through and do
         * nothing. Apart from share, back and the streak view, every branch runs a
         * ResultAdRunnable only after showInterstitialThen.
         */
        fun handleClick(
            oneLineResultV2Fragment: OneLineResultV2Fragment,
            view: View
        ) {
            when (view.id) {
                R.id.streak_view -> {
                    oneLineResultV2Fragment.logFragmentEvent("click_popup_icon", null)
                    // Passes 3 and the current streak converted to Int. The first callback retries
                    // this level, and the second resets the streak to 0.
                    oneLineResultV2Fragment.showStreakDialog(
                        3,
                        oneLineResultV2Fragment.streakViewModel.streakCount.value.toInt(),
                        { oneLineResultV2Fragment.retry() },
                        { oneLineResultV2Fragment.streakViewModel.setStreak(0) }
                    )
                }
                R.id.btn_back -> {
                    oneLineResultV2Fragment.onBackClicked()
                }
                R.id.btn_next -> {
                    // A failed result runs code 2, the same code retry uses, with no extra log. A
                    // passed result logs the current level id and runs code 3. Both branches use
                    // the "full_other" placement.
                    if (!oneLineResultV2Fragment.isPassed) {
                        oneLineResultV2Fragment.showInterstitialThen("full_other", ResultAdRunnable(oneLineResultV2Fragment, 2))
                    } else {
                        val levelString = oneLineResultV2Fragment.levelArgs.levelId.toString()
                        val pairs = arrayOf("level_present" to levelString)
                        val eventParams = mapOf(*pairs)
                        oneLineResultV2Fragment.logFragmentEvent("click_next_level_1line", eventParams)
                        val nextAction = ResultAdRunnable(oneLineResultV2Fragment, 3)
                        oneLineResultV2Fragment.showInterstitialThen("full_other", nextAction)
                    }
                }
                R.id.btn_share -> {
                    // Launched in the fragment's lifecycleScope rather than the view's scope, so
                    // the share job is cancelled only when the fragment itself is destroyed.
                    oneLineResultV2Fragment.lifecycleScope.launch(
                        block = ShareResultCoroutine(oneLineResultV2Fragment, null)
                    )
                }
                R.id.btn_play -> {
                    oneLineResultV2Fragment.showInterstitialThen("full_play", ResultAdRunnable(oneLineResultV2Fragment, 4))
                }
                R.id.btn_all -> {
                    oneLineResultV2Fragment.showInterstitialThen("full_other", ResultAdRunnable(oneLineResultV2Fragment, 5))
                }
            }
        }

        /**
         * Example: from level 7 this builds play arguments (8, false).
         */
        fun openNextLevel(oneLineResultV2Fragment: OneLineResultV2Fragment) {
            // The next level is played in plain mode.
            val args = OneLinePlayFragmentArgs(
                oneLineResultV2Fragment.levelArgs.levelId + 1,
                false
            )
            // Navigates by destination id with the bundled arguments, so the play screen reads the
            // level id and flag from its own safe-args class.
            oneLineResultV2Fragment.navigateTo(R.id.oneLinePlayFragment, args.toBundle())
        }
    }
}

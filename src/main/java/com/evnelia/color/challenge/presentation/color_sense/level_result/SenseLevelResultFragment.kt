/*
 * Shows the colour-sense result after play and routes to next level, retry, share, the take, or
 * back. The navigation args (`topicId`, `id`, `videoPath`, `isCompleted`, `failType`) build
 * `ChallengeViewModel`. The view model's flows drive `LevelResultUpdater`, `RecordSaveToast`,
 * `LoadingVisibility` and `ResultNavigator`. The activity-scoped `ChallengeStateViewModel`
 * supplies the streak count shown in the streak view and passed to `ProgressCounter`. `isPassed`
 * picks every colour, text and animation in `onWindowReady`. All buttons share one debounced
 * listener that ends in `onClickListener`'s `when` on the view id.
 */
package com.evnelia.color.challenge.presentation.color_sense.level_result

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.challenge.viewmodel.ChallengeViewModel
import app.challenge.viewmodel.ClickListenerReference
import app.challenge.viewmodel.LevelResultUpdater
import app.challenge.viewmodel.LoadingVisibility
import app.challenge.viewmodel.ProgressCounter
import app.challenge.viewmodel.RecordSaveToast
import app.challenge.viewmodel.ResultNavigator
import app.challenge.viewmodel.ResultShare
import app.challenge.viewmodel.RetryReference
import app.challenge.viewmodel.SenseLevelResultFragmentArgs
import app.challenge.viewmodel.SenseResultAction
import app.galromex.levelplay.SenseLevelPlayFragmentArgs
import app.screen.complete.ChallengeRecordArgs
import app.screen.home.ChallengeStateViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentSenseLevelResultV2Binding
import com.airbnb.lottie.LottieAnimationView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.facebook.internal.i0_2
import com.google.android.material.imageview.ShapeableImageView
import com.veltelix.ads.NativeAdView
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.click.DebouncedClickListener
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.collectOnViewLifecycle
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showStreakDialog

/**
 * Colour-sense result, v1 (when remote `enable_result_v2` is off). Args from play: topicId,
 * levelId, isCompleted, videoPath (a camera take, else empty) and failType. The take is saved to
 * the library by ChallengeViewModel; the card shows the take or the level's grid
 * (LevelResultUpdater). Next: a pass plays level id + 1, a fail the same level (SenseResultAction 3,
 * ResultNavigator), after the "full_other" ad; share (ResultShare); back through "full_back_play"
 * to the topic levels or the preview (SenseResultAction 1); the streak popup once (ProgressCounter),
 * whose "No, thanks" sets the streak to 0 (ResultTitleSupplier 1).
 */
class SenseLevelResultFragment : BaseBindingFragment<FragmentSenseLevelResultV2Binding>() {

    /**
     * The args are read lazily on first use. Every later member, including the view model factory,
     * goes through them.
     */
    val args by navArgs<SenseLevelResultFragmentArgs>()

    /** The recording's path; empty when the level was played without the camera. */
    val sessionKey: String by lazy { args.videoPath.orEmpty() }

    /** Why the level failed ("wrong answer", "timeout", "click back"), for the analytics. */
    val isRecordPlay = lazy { args.failType.orEmpty() }

    /**
     * The view model is keyed by topic id (empty when null), level id and the recording path. A
     * level played without the camera passes an empty path.
     */
    val resultViewModel: ChallengeViewModel by viewModel { parametersOf(args.topicId.orEmpty(), args.id, sessionKey) }

    /**
     * This is another name for `resultViewModel` and returns that same instance.
     */
    val streakViewModel: ChallengeViewModel get() = resultViewModel

    /** The activity's streak. */
    val mainViewModel = activityViewModel<ChallengeStateViewModel>()

    /** The streak popup shows once per result. */
    val isAdShown = AtomicBoolean(false)

    /**
     * This name is logged as the screen view on each resume.
     */
    private val screenName = "ColorSense_Result"

    /**
     * The pass flag comes straight from the `isCompleted` arg. It selects the bar colours, every
     * visual in `onWindowReady` and the streak dialog mode.
     */
    fun isPassed(): Boolean = args.isCompleted

    /**
     * The status and navigation bars take the same background colour as the root, `passed_bg` or
     * `failed_bg`.
     */
    override fun getStatusBarColor(): Int =
        resources.getColor(if (isPassed()) R.color.passed_bg else R.color.failed_bg, null)

    override fun getNavigationBarColor(): Int =
        resources.getColor(if (isPassed()) R.color.passed_bg else R.color.failed_bg, null)

    /**
     * `required` throws on the first missing id it is called with. Since arguments are evaluated
     * left to right, that follows the order of the constructor call below.
     */
    override fun createBinding(): FragmentSenseLevelResultV2Binding {
        val view = layoutInflater.inflate(R.layout.fragment_sense_level_result_v2, null, false)
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments are positional and must match the binding constructor's order. The root
        // must be a `ConstraintLayout` or the cast throws.
        return FragmentSenseLevelResultV2Binding(
            view as ConstraintLayout, required<LinearLayout>(R.id.btn_all), required<ImageView>(R.id.btn_back),
            required<LinearLayout>(R.id.btn_next), required<ImageView>(R.id.btn_play), required<ImageView>(R.id.btn_share),
            required<ConstraintLayout>(R.id.content), required<View>(R.id.foreground),
            required<LottieAnimationView>(R.id.icon_result), required<ImageView>(R.id.iv_light),
            required<ImageView>(R.id.iv_next_icon), required<FrameLayout>(R.id.loading_view),
            required<NativeAdView>(R.id.native_ad), required<ShapeableImageView>(R.id.photo_result),
            required<ConstraintLayout>(R.id.result_container), required<SenseLevelPreview>(R.id.result_view),
            required<FrameLayout>(R.id.result_wrapper), required<LinearLayout>(R.id.streak_view),
            required<TextView>(R.id.tv_next), required<StrokedTextView>(R.id.tv_result),
            required<TextView>(R.id.tv_streak_count)
        )
    }

    override fun onViewReady() {
        // A new `LevelResultUpdater` is created for each emitted level state.
        collectOnViewLifecycle(resultViewModel.levelStateFlow) { LevelResultUpdater(this).update(it) }
        collectOnViewLifecycle(resultViewModel.levelEvents) { RecordSaveToast(this).show(it) }
        // The video-ready flow toggles the loading view through `LoadingVisibility`.
        collectOnViewLifecycle(resultViewModel.videoReadyFlow) { LoadingVisibility(this).setLoading(it) }
        // Reset events from the view model lead to navigation through `ResultNavigator`.
        collectOnViewLifecycle(resultViewModel.resetEvents) { ResultNavigator(this).navigate(it) }
        // This is collected from the activity-scoped view model, so the count matches what other
        // screens in the same activity change.
        collectOnViewLifecycle(mainViewModel.value.streakCount) {
            // The text is set before `ProgressCounter` runs on each emission.
            binding.tvStreakCount.text = it.toString()
            ProgressCounter(this).update(it)
        }
    }

    override fun onWindowReady() {
        val binding = binding!!
        i0_2.s(binding.content, 15)
        // The pass flag is read once here, and each resource choice below branches on it.
        val passed = isPassed()
        binding.resultWrapper.setBackgroundResource(if (passed) R.drawable.result_passed_item_background else R.drawable.result_failed_item_background)
        binding.root.setBackgroundResource(if (passed) R.color.passed_bg else R.color.failed_bg)
        binding.iconResult.setAnimation(if (passed) R.raw.win_anim else R.raw.lose_anim)
        binding.ivLight.setImageResource(if (passed) R.drawable.passed_light else R.drawable.failed_light)
        binding.tvResult.setTextColor(resources.getColor(if (passed) R.color.success else R.color.lose, null))
        binding.tvResult.text = getString(if (passed) R.string.passed else R.string.failed)
        binding.tvNext.text = getString(if (passed) R.string.next_level else R.string.try_again)
        binding.ivNextIcon.setImageResource(if (passed) R.drawable.ic_play_next else R.drawable.ic_return)
        i0_2.Y(binding.ivLight)

        // One `ClickListenerReference` in mode 0 inside one `DebouncedClickListener` is shared by
        // all six views. Rapid taps on different buttons therefore pass through the same listener.
        val click = DebouncedClickListener(ClickListenerReference(this, 0))
        binding.btnBack.setOnClickListener(click)
        binding.btnAll.setOnClickListener(click)
        binding.btnNext.setOnClickListener(click)
        binding.btnPlay.setOnClickListener(click)
        binding.btnShare.setOnClickListener(click)
        binding.streakView.setOnClickListener(click)
        // System back passes `btnBack` to `onClickListener`, so it takes the "full_back_play" ad
        // and `SenseResultAction(this, 1)`.
        addBackPressedAction { onClickListener(binding.btnBack) }
        // Only a native ad is shown here, under "native_result", with no banner placement.
        showNativeAd(binding.nativeAd, "native_result")
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    fun onClickListener(view: View) {
        when (view.id) {
            // Back waits for the "full_back_play" ad, then runs `SenseResultAction` in mode 1.
            R.id.btn_back -> showInterstitialThen("full_back_play", SenseResultAction(this, 1))
            // The "all" button pops back to the topic levels screen after the "full_other" ad.
            R.id.btn_all -> showInterstitialThen("full_other") { popBackTo(R.id.senseTopicLevelsFragment) }
            R.id.btn_next -> handleResult()
            R.id.btn_share -> ResultShare(this).share()
            // This opens the take's detail screen with the recording path. It runs without an
            // interstitial.
            R.id.btn_play -> navigateTo(
                R.id.challengeRecordDetailFragment,
                ChallengeRecordArgs(false, -99, sessionKey).toBundle()
            )
            // The dialog mode is 0 on a pass and 1 on a fail. It is given the streak value current
            // at the moment of the tap.
            R.id.streak_view -> showStreakDialog(
                if (isPassed()) 0 else 1, mainViewModel.value.streakCount.value, RetryReference(this, 0), null
            )
        }
    }

    /** Next on a pass, retry on a fail, once the "full_other" ad is done. */
    fun handleResult() {
        showInterstitialThen("full_other", SenseResultAction(this, 3))
    }

    /** Plays the same level again, in the same mode. */
    fun retry() {
        // The record mode is derived from the path. An empty `videoPath` gives `isRecord` false,
        // and a camera take's path gives true, so a retry keeps the camera mode of the attempt
        // just played.
        navigateTo(
            R.id.senseLevelPlayFragment,
            SenseLevelPlayFragmentArgs(args.topicId, args.id, sessionKey.isNotEmpty()).toBundle()
        )
    }
}

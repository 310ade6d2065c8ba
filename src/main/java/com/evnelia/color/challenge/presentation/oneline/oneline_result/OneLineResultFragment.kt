/*
 * Shows the outcome of a one-line level attempt and offers the next moves: redo, next level or try
 * again, share, save, go back, or open the streak popup. Three raw arguments shape the screen. A
 * video path is empty for a plain play and non-empty for a recorded one, a photo path gives the
 * result image, and a flag tells whether the level was completed. The fragment-scoped
 * OneLineViewModel is built from the level id, that flag and the video path. It loads the photo
 * and handles share and save, and its flows return through the collectors in onViewReady as the
 * image, toasts, the loading overlay and started activities. A second view model, shared with the
 * activity, supplies the streak score.
 */
package com.evnelia.color.challenge.presentation.oneline.oneline_result

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import databinding.FragmentOnelineResultBinding
import app.fragment.ext.collectOnViewLifecycle as collectEvent
import app.fragment.ext.collectOnViewLifecycle as collectState
import app.fragment.ext.addBackPressedAction as handleBackPressed
import app.oneline.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.showBannerOrNative
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showStreakDialog as showStreakPopup
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.oneline.play.OneLinePlayFragmentArgs
import app.oneline.video.OneLineResultFragmentArgs
import app.oneline.video.OneLineViewModel
import app.sound.SoundPlayer
import app.screen.home.ChallengeStateViewModel

class OneLineResultFragment : BaseBindingFragment<FragmentOnelineResultBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The status bar and the navigation bar both use the primary color, resolved without a theme.
     */
    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.primary, null)
    }

    override fun getNavigationBarColor(): Int {
        return resources.getColor(R.color.primary, null)
    }

    /**
     * Typed arguments, used here only for levelId; the other three values are read by raw key
     * below.
     */
    private val levelArgs: OneLineResultFragmentArgs by navArgs()

    /**
     * These read raw argument keys instead of levelArgs. With no arguments bundle they fall back
     * to empty strings and false.
     */
    private val inputModeLazy = lazy {
        arguments?.getString("videoPath").orEmpty()
    }
    /**
     * The photo path is used once, as the source passed to loadResultPhoto in onWindowReady.
     */
    private val resultLazy = lazy {
        arguments?.getString("photoPath").orEmpty()
    }
    private val passed = lazy {
        arguments?.getBoolean("isCompleted", false) ?: false
    }

    private val screenName = "OneLine_Result"

    /**
     * Returns the video path. An empty value means a plain play and any non-empty value a recorded
     * one. This one test decides the play-screen flag, the save button's visibility and the input
     * field of the events.
     */
    private val passedText: String
        get() = inputModeLazy.value

    /**
     * Completion flag. It chooses the win or lose look, the sound, the result event name and what
     * btn_next does.
     */
    private val isPassed: Boolean
        get() = passed.value

    private val soundPlayer: SoundPlayer by inject()

    /**
     * Scoped to the activity rather than this fragment. The instance therefore outlives this
     * screen and is shared with any fragment that requests it the same way.
     */
    private val streakState: ChallengeStateViewModel by viewModel(
        ownerProducer = { requireActivity() }
    )

    /**
     * Scoped to this fragment and built with the level, the pass flag and the video path. The
     * parameters only matter when the instance is first created.
     */
    private val resultViewModel: OneLineViewModel by viewModel(
        ownerProducer = { this },
        parameters = { parametersOf(levelArgs.levelId, isPassed, passedText) }
    )

    /**
     * Held on the fragment, not on the view, so it keeps its value across view recreation for as
     * long as this fragment instance lives.
     */
    private val soundPlayed = AtomicBoolean(false)
    private val saveRequested = AtomicBoolean(false)

    /**
     * Single handler for every clickable view wired in onWindowReady, switched by view id; an
     * unknown id does nothing.
     */
    fun onViewClick(view: View) {
        val id = view.id
        if (id == R.id.streak_view) {
            logFragmentEvent("click_popup_icon", null)
            // Opens the streak popup with the score value read at tap time and two empty
            // callbacks, so closing the popup triggers nothing further here.
            showStreakPopup(3, streakState.score.value, {}, {})
        } else if (id == R.id.btn_back) {
            navigateBack()
        } else if (id == R.id.btn_redo) {
            // Redo replays the same level in the same mode through navigateToPlay, after the
            // full_back_play interstitial.
            showInterstitialThen("full_back_play") { navigateToPlay() }
        } else if (id == R.id.btn_next) {
            // After a failed attempt the next button reads try_again and replays the current
            // level. Only a passed attempt logs the next-level event and moves on.
            if (!isPassed) {
                showInterstitialThen("full_other") { navigateToPlay() }
            } else {
                logFragmentEvent(
                    "click_next_level_1line",
                    mapOf("level_present" to levelArgs.levelId.toString())
                )
                // The next level is levelId + 1 in plain mode. For example, passing level 4 opens
                // level 5 without recording, whichever mode this attempt used.
                showInterstitialThen("full_other") {
                    navigateTo(
                        R.id.oneLinePlayFragment,
                        OneLinePlayFragmentArgs(levelArgs.levelId + 1, false).toBundle()
                    )
                }
            }
        } else if (id == R.id.btn_share) {
            // Runs in lifecycleScope, so the share is cancelled if the fragment's lifecycle is
            // destroyed before it finishes.
            lifecycleScope.launch {
                resultViewModel.shareResult(requireContext())
            }
        } else if (id == R.id.btn_save) {
            logFragmentEvent("click_save_1line", null)
            val viewModel = resultViewModel
            // The flag is raised on the calling thread before the job starts. The exception
            // handler lowers it again only when saveVideo throws.
            viewModel.isLoading.value = true
            val handler = CoroutineExceptionHandler { _, _ ->
                viewModel.isLoading.value = false
            }
            // Launched in viewModelScope on the IO dispatcher. The save therefore keeps running if
            // this view is torn down, and it is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO + handler) {
                viewModel.saveVideo()
            }
        } else if (id == R.id.btn_play) {
            // btn_play replays the level like redo, but behind the full_play interstitial.
            showInterstitialThen("full_play") { navigateToPlay() }
        }
    }

    /**
     * Reopens the play screen on the current level, with recording on exactly when a video path
     * came in. For example, an empty videoPath gives false and any non-empty path gives true. Used
     * by redo, try again and btn_play.
     */
    fun navigateToPlay() {
        navigateTo(
            R.id.oneLinePlayFragment,
            OneLinePlayFragmentArgs(levelArgs.levelId, passedText.length > 0).toBundle()
        )
    }

    // Binds every required child view; a missing one fails with its resource name.
    override fun createBinding(): FragmentOnelineResultBinding {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_oneline_result, null, false)
        // Each check sets id before its lookup, so the exception after the nest names the view
        // that was null.
        var id = R.id.background
        val background = com.bumptech.glide.c_2.Z(R.id.background, view) as ImageView?
        if (background != null) {
            id = R.id.banner
            val banner = com.bumptech.glide.c_2.Z(R.id.banner, view) as LinearLayout?
            if (banner != null) {
                id = R.id.barrier
                // barrier, content, iv_streak, result_card, result_container, result_guideline and
                // viewNative are only checked for presence; none of them is kept in the binding.
                if ((com.bumptech.glide.c_2.Z(R.id.barrier, view) as Barrier?) != null) {
                    id = R.id.btn_back
                    val btnBack = com.bumptech.glide.c_2.Z(R.id.btn_back, view) as ImageView?
                    if (btnBack != null) {
                        id = R.id.btn_next
                        val btnNext = com.bumptech.glide.c_2.Z(R.id.btn_next, view) as TextView?
                        if (btnNext != null) {
                            id = R.id.btn_play
                            val btnPlay = com.bumptech.glide.c_2.Z(R.id.btn_play, view) as ImageView?
                            if (btnPlay != null) {
                                id = R.id.btn_redo
                                val btnRedo = com.bumptech.glide.c_2.Z(R.id.btn_redo, view) as ImageView?
                                if (btnRedo != null) {
                                    id = R.id.btn_save
                                    val btnSave = com.bumptech.glide.c_2.Z(R.id.btn_save, view) as ImageView?
                                    if (btnSave != null) {
                                        id = R.id.btn_share
                                        val btnShare =
                                            com.bumptech.glide.c_2.Z(R.id.btn_share, view) as ImageView?
                                        if (btnShare != null) {
                                            id = R.id.content
                                            if ((com.bumptech.glide.c_2.Z(R.id.content, view) as ConstraintLayout?) != null) {
                                                id = R.id.foreground
                                                val foreground =
                                                    com.bumptech.glide.c_2.Z(R.id.foreground, view) as View?
                                                if (foreground != null) {
                                                    id = R.id.icon_result
                                                    val iconResult = com.bumptech.glide.c_2.Z(
                                                        R.id.icon_result,
                                                        view
                                                    ) as LottieAnimationView?
                                                    if (iconResult != null) {
                                                        id = R.id.iv_streak
                                                        if ((com.bumptech.glide.c_2.Z(R.id.iv_streak, view) as ImageView?) != null) {
                                                            id = R.id.loading_view
                                                            val loadingView = com.bumptech.glide.c_2.Z(
                                                                R.id.loading_view,
                                                                view
                                                            ) as FrameLayout?
                                                            if (loadingView != null) {
                                                                id = R.id.native_ad
                                                                val nativeAd = com.bumptech.glide.c_2.Z(
                                                                    R.id.native_ad,
                                                                    view
                                                                ) as NativeAdView?
                                                                if (nativeAd != null) {
                                                                    id = R.id.photo_result
                                                                    val photoResult = com.bumptech.glide.c_2.Z(
                                                                        R.id.photo_result,
                                                                        view
                                                                    ) as ShapeableImageView?
                                                                    if (photoResult != null) {
                                                                        id = R.id.result_card
                                                                        if ((com.bumptech.glide.c_2.Z(R.id.result_card, view) as MaterialCardView?) != null) {
                                                                            id = R.id.result_container
                                                                            if ((com.bumptech.glide.c_2.Z(R.id.result_container, view) as ConstraintLayout?) != null) {
                                                                                id = R.id.result_guideline
                                                                                if ((com.bumptech.glide.c_2.Z(R.id.result_guideline, view) as Guideline?) != null) {
                                                                                    id = R.id.result_wrapper
                                                                                    val resultWrapper = com.bumptech.glide.c_2.Z(
                                                                                        R.id.result_wrapper,
                                                                                        view
                                                                                    ) as FrameLayout?
                                                                                    if (resultWrapper != null) {
                                                                                        id = R.id.streak_view
                                                                                        val streakView = com.bumptech.glide.c_2.Z(
                                                                                            R.id.streak_view,
                                                                                            view
                                                                                        ) as LinearLayout?
                                                                                        if (streakView != null) {
                                                                                            id = R.id.tv_result
                                                                                            val tvResult = com.bumptech.glide.c_2.Z(
                                                                                                R.id.tv_result,
                                                                                                view
                                                                                            ) as TextView?
                                                                                            if (tvResult != null) {
                                                                                                id = R.id.tv_streak_count
                                                                                                val tvStreakCount = com.bumptech.glide.c_2.Z(
                                                                                                    R.id.tv_streak_count,
                                                                                                    view
                                                                                                ) as TextView?
                                                                                                if (tvStreakCount != null) {
                                                                                                    id = R.id.viewNative
                                                                                                    if ((com.bumptech.glide.c_2.Z(R.id.viewNative, view) as MaterialCardView?) != null) {
                                                                                                        // The arguments are positional, so their order has
                                                                                                        // to match the binding constructor. Several of them
                                                                                                        // share a type (ImageView or TextView), so a swapped
                                                                                                        // pair would still compile.
                                                                                                        return FragmentOnelineResultBinding(
                                                                                                            view as ConstraintLayout,
                                                                                                            background,
                                                                                                            banner,
                                                                                                            btnBack,
                                                                                                            btnNext,
                                                                                                            btnPlay,
                                                                                                            btnRedo,
                                                                                                            btnSave,
                                                                                                            btnShare,
                                                                                                            foreground,
                                                                                                            iconResult,
                                                                                                            loadingView,
                                                                                                            nativeAd,
                                                                                                            photoResult,
                                                                                                            resultWrapper,
                                                                                                            streakView,
                                                                                                            tvResult,
                                                                                                            tvStreakCount
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above found null. getResourceName gives the full
        // package:type/entry name of the last id tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * collectEvent and collectState are both aliases of the same collectOnViewLifecycle import.
     * The two names only mark which flows are handled as one-off results.
     */
    override fun onViewReady() {
        collectState(resultViewModel.resultPhoto) { bitmap ->
            binding!!.photoResult.setImageBitmap(bitmap)
        }
        // Record saves and file saves report through separate flows but show the same toast:
        // video_saved on true, video_saved_error on false.
        collectEvent(resultViewModel.saveRecordResult) { saved ->
            Toast.makeText(
                requireContext(),
                if (saved) R.string.video_saved else R.string.video_saved_error,
                Toast.LENGTH_SHORT
            ).show()
        }
        collectEvent(resultViewModel.saveFileResult) { saved ->
            Toast.makeText(
                requireContext(),
                if (saved) R.string.video_saved else R.string.video_saved_error,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Shows the overlay while loading is true, and otherwise removes it from the layout with
        // GONE.
        collectState(resultViewModel.loading) { loading ->
            binding!!.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // Each emitted intent is started as an activity from this fragment.
        collectEvent(resultViewModel.resultAction) { intent ->
            startActivity(intent)
        }
        // The streak count text follows the activity-scoped score.
        collectState(streakState.score) { score ->
            binding!!.tvStreakCount.text = score.toString()
        }
    }

    /**
     * Sets up the screen from the arguments in one pass over the binding: the result photo, the
     * save button, the outcome look, the sound, the listeners, the ads and the result event.
     */
    override fun onWindowReady() {
        binding!!.also { cbd ->
            i0_2.s(cbd.root, 15)
            // Uses passed_bg for both outcomes; only the animation, texts, sound and redo button
            // treatment differ.
            cbd.background.setBackgroundResource(R.drawable.passed_bg)

            val isRecord = passedText.length > 0
            // Starts loading the photo from photoPath. The bitmap reaches photoResult through the
            // resultPhoto collector set up in onViewReady.
            resultViewModel.loadResultPhoto(resultLazy.value)
            // Saving is offered only for recorded attempts, because the save path calls saveVideo.
            // Plain plays hide the button entirely.
            cbd.btnSave.visibility = if (isRecord) View.VISIBLE else View.GONE
            // A passed attempt gets the win animation, the passed text and the next_level label. A
            // failed one gets the lose animation, the failed text and the try_again label, which
            // matches btn_next replaying the level in onViewClick.
            if (isPassed) {
                cbd.iconResult.setAnimation(R.raw.win_anim)
                cbd.tvResult.text = getString(R.string.passed)
                cbd.btnNext.text = getString(R.string.next_level)

                i0_2.m0(cbd.btnRedo)
            } else {
                cbd.iconResult.setAnimation(R.raw.lose_anim)
                cbd.tvResult.text = getString(R.string.failed)
                cbd.btnNext.text = getString(R.string.try_again)

                i0_2.D(cbd.btnRedo)
            }

            // The result sound plays only once per fragment instance.
            if (!soundPlayed.get()) {
                soundPlayed.set(true)
                // The sound follows the same flag, win for passed and lose for failed, played at
                // full volume.
                val music = if (isPassed) R.raw.win else R.raw.lose
                soundPlayer.setSource(music)
                soundPlayer.setVolume(1f)
                soundPlayer.play(false)
            }

            // System back goes through navigateBack, just like btn_back, so both log the back
            // event and show the interstitial before popping.
            handleBackPressed { navigateBack() }

            // All seven listeners route into onViewClick, which dispatches by view id.
            cbd.btnBack.setOnClickListener(DebouncedClickListener { onViewClick(it) })
            cbd.btnShare.setOnClickListener(DebouncedClickListener { onViewClick(it) })
            cbd.btnSave.setOnClickListener(DebouncedClickListener { onViewClick(it) })
            cbd.btnRedo.setOnClickListener(DebouncedClickListener { onViewClick(it) })
            cbd.btnNext.setOnClickListener(DebouncedClickListener { onViewClick(it) })
            cbd.btnPlay.setOnClickListener(DebouncedClickListener { onViewClick(it) })
            cbd.streakView.setOnClickListener(DebouncedClickListener { onViewClick(it) })
            // Gives both the banner container and the native ad view to one call with the result
            // placement keys.
            showBannerOrNative(
                "banner_result",
                "native_result",
                cbd.banner,
                cbd.nativeAd,
            )

            // The event name depends on the flag, and input is play for an empty video path and
            // playrec otherwise. For example, a recorded failed attempt logs
            // osv_result_failed_1line with input playrec.
            val event = if (isPassed) "osv_result_passed_1line" else "osv_result_failed_1line"
            val levelNumber = getString(R.string.level_fmt, levelArgs.levelId)
            logFragmentEvent(
                event,
                mapOf(
                    "input" to if (passedText.length == 0) "play" else "playrec",
                    "challenge_no" to levelNumber
                )
            )
        }
    }

    /**
     * Logged on every resume, not only the first one.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    /**
     * Shared by btn_back and the system back action. It logs the back event with the same play or
     * playrec input as the result event, then pops the back stack only after the full_back_play
     * interstitial.
     */
    fun navigateBack() {
        val levelNumber = getString(R.string.level_fmt, levelArgs.levelId)

        logFragmentEvent(
            "click_back_result_1line",
            mapOf(
                "input" to if (passedText.length == 0) "play" else "playrec",
                "challenge_no" to levelNumber
            )
        )
        showInterstitialThen("full_back_play") {
            findNavController().popBackStack()
        }
    }

}

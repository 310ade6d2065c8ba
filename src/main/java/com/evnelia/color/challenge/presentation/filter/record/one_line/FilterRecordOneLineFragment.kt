/*
 * Runs a recording screen for the one-line challenge: it hands the base fragment the camera,
 * timer, record, back and progress views from a LoadingGameBinding and configures the one-line
 * drawing view from the filter passed in the navigation arguments. setupOneLineView runs from both
 * prepareRecording and onWindowReady, so it must tolerate repeated calls. Record state is
 * collected for the view's lifetime and passed to handleRecordState. When onCancel or onConfirm
 * fires, the fragment launches a result text and logs whether the challenge failed or completed.
 */
package com.evnelia.color.challenge.presentation.filter.record.one_line

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.cameraview.CameraView
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.ui.binding.LoadingGameBinding
import color.widget.TileCallback
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.launchOnViewLifecycle as launchWithLifecycle
import app.fragment.ext.logFragmentEvent
import app.lorvebex.LorveBexFragment
import app.filter.FilterRecordOneLineFragmentArgs
import app.filter.handleRecordState
import app.filter.OneLineResultText

class FilterRecordOneLineFragment: LorveBexFragment<LoadingGameBinding>(), TileCallback {

    private val args: FilterRecordOneLineFragmentArgs by navArgs()

    /**
     * Lazy so that the navigation arguments are read only on first access, after the fragment has
     * its arguments.
     */
    private val viralFilterDelegate by lazy { args.filter }

    /**
     * Uses binding!! like most getters here, so calling it while no binding exists throws instead
     * of returning null.
     */
    override fun getNativeAd(): NativeAdView =
        binding!!.nativeAdView

    val viralFilter: ViralFilter get() = viralFilterDelegate

    override fun prepareRecording() {
        setupOneLineView()
    }

    /**
     * Unlike most getters, this one and getCameraView use a safe call and return null when the
     * binding is absent.
     */
    override fun getAnimationView(): LottieAnimationView? {
        return binding?.recordGuideAnim
    }

    override fun getProgressIndicator(): CircularProgressIndicator {
        return binding!!.recordProgress
    }

    override fun getFilter(): ViralFilter {
        return viralFilter
    }

    /**
     * Only a ViralOneLine challenge configures the view; any other challenge type leaves it as it
     * is. Each call clones the constraints again and resets the view before setting the points and
     * lines, so the second call from onWindowReady redoes the same setup.
     */
    fun setupOneLineView() {
        when(val filter = getFilter().filter) {
            is FilterChallenge.ViralOneLine -> {
                // Apply the challenge's aspect ratio to the drawing view
                ConstraintSet().apply {
                    // Cloning the overlay's current constraints means that applyTo changes only
                    // the drawing view's dimension ratio.
                    clone(binding!!.overlayView)
                    setDimensionRatio(
                        binding!!.onelineView.id, filter.ratio
                    )
                    applyTo(binding!!.overlayView)
                }
                binding!!.onelineView.enableDraw = false
                binding!!.onelineView.reset()
                binding!!.onelineView.applyColors(24f, 16f)
                val points = filter.points
                val lines = filter.lines
                binding!!.onelineView.setData(points, lines)
                // The fragment registers itself as the drawing view's listener.
                binding!!.onelineView.listener = this
            }
            else -> {
            }
        }
    }

    /**
     * Matches onConfirm except for the colour (camera rather than success), the numeric argument
     * (1 rather than 0) and the logged event name; both log the filter name as video_name.
     */
    override fun onCancel() {
        launchWithLifecycle(OneLineResultText(resources.getColor(R.color.camera, null), 1, this))
        logFragmentEvent("failed_play_challenge", mapOf("video_name" to getFilter().name))
    }

    override fun onConfirm() {
        launchWithLifecycle(OneLineResultText(resources.getColor(R.color.success, null), 0, this))
        logFragmentEvent("completed_play_challenge", mapOf("video_name" to getFilter().name))
    }

    override fun createBinding(): LoadingGameBinding {
        return inflateLoadingGameBinding(layoutInflater)
    }

    override fun onViewReady() {
        super.onViewReady()
        // Collection is tied to the view lifecycle, so each recordState emission reaches
        // handleRecordState only while the view exists.
        collectFlowOnViewCreated(viewModel.recordState) { handleRecordState(it, this) }
    }

    override fun onWindowReady() {
        super.onWindowReady()
        setupOneLineView()
    }

    override fun getCameraContainer(): LinearLayout {
        return binding!!.banner
    }

    override fun getBackButton(): ImageView {
        return binding!!.toolbar.btnBack
    }

    override fun getCaptureButton(): ImageView {
        return binding!!.btnFlip
    }

    override fun getRecordArea(): FrameLayout {
        return binding!!.btnRecord
    }

    override fun getCameraView(): CameraView? {
        return binding?.cameraView
    }

    override fun getTimerView(): TextView {
        return binding!!.tvElapsed
    }

    /**
     * The video path is the filter's music value, which may be null.
     */
    override fun getVideoPath(): String? {
        return getFilter().music
    }

    companion object
}

/*
 * Runs a record-while-colouring screen: a fragment that inflates its layout by hand into a
 * ProgressGameBinding, hands the base class its camera, record, timer and ad views, and turns each
 * paint bucket of a ViralColoring filter into a tappable brush. Tapping a brush during recording
 * stacks that bucket's colour layer over the playground and stores the bucket's index in
 * ViralFilterViewModel. prepareRecording resets this state between takes by rebinding the brushes,
 * emptying the painted items and removing every added layer. Flows from both view models are
 * collected once the view is ready, and the filter itself is loaded only when the window is ready.
 */
package com.evnelia.color.challenge.presentation.filter.record.coloring

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProgressGameBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.cameraview.CameraView
import com.evnelia.color.challenge.domain.model.PainterPosition
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.custom_view.BrushView
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.facebook.internal.i0_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.data.prefs.AppFileManager
import app.fragment.ext.collectOnViewLifecycle as collectEvents
import app.fragment.ext.collectOnViewLifecycle as collectFlow
import app.fragment.ext.loadImageFromFile as preloadImage
import app.lorvebex.LorveBexFragment
import image.loadImage
import java.util.concurrent.atomic.AtomicInteger
import ui.click.DebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.share.onLoadingChanged
import app.screen.share.showDownloadError
import app.screen.share.onRecordState
import app.screen.share.updateResult
import com.evnelia.color.challenge.domain.model.viral.RecordState
import recordcoloring.FilterRecordColoringFragmentArgs
import app.screen.share.ViralFilterViewModel
import common.ToolbarBinding

class FilterRecordColoringFragment : LorveBexFragment<ProgressGameBinding>() {

    private val args: FilterRecordColoringFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments on first use, so it must not be touched before the
     * fragment has its arguments; the same instance then feeds binding, loading, getVideoPath and
     * getFilter.
     */
    private val viralFilter: ViralFilter by lazy { args.viralFilter }
    /**
     * Separate from the base class's viewModel: this one holds painted state, loading state and
     * results, while recordState is read from viewModel.
     */
    val coloringViewModel: ViralFilterViewModel by viewModel()
    /**
     * Overlay ImageViews added to the playground by brush taps, kept so prepareRecording removes
     * exactly these and leaves the layout's own children in place.
     */
    private val addedViews = ArrayList<View>()

    override fun getNativeAd(): NativeAdView = binding!!.nativeAdView
    /**
     * Called before a take: rebinding resets the brush list and counter, then painted items are
     * emptied and each overlay removed, so a new recording starts from the bare foreground.
     */
    override fun prepareRecording() {
        bindColoringFilter()
        coloringViewModel.paintedItems.value = emptyList()
        addedViews.forEach { binding!!.playground.removeView(it) }
        addedViews.clear()
    }

    /**
     * The safe call returns null once the binding is gone, unlike the binding!! getters, which
     * throw.
     */
    override fun getAnimationView(): LottieAnimationView? = binding?.recordGuideAnim

    override fun getProgressIndicator(): CircularProgressIndicator = binding!!.recordProgress

    /**
     * Reset to INITIAL_STATE on every bind and raised by one for each tap accepted while
     * recording.
     */
    private val brushCounter = AtomicInteger(INITIAL_STATE)
    private val brushViews = ArrayList<BrushView>()
    private val paintedViews = ArrayList<View>()

    /**
     * Does nothing for filters that are not ViralColoring. Paths are built as
     * imageDir/challengeDir/<subfolder>/<last path segment>; for example imageDir "/files/img",
     * challengeDir "c1" and thumbnail "remote/a/t.png" give "/files/img/c1/thumbnail/t.png".
     */
    fun bindColoringFilter() {
        val viralFilterX = viralFilter.filter
        if (viralFilterX is FilterChallenge.ViralColoring) {
            val image = fileManager.getImageDirPath()
            val canvasDir = image + "/" + viralFilterX.challengeDir
            val foregroundThumbnail =
                canvasDir + "/thumbnail/" + viralFilterX.thumbnail.substringAfterLast('/')

            val foreground = canvasDir + "/foreground/" + viralFilterX.foreground.substringAfterLast('/')
            loadImage(foregroundThumbnail, binding!!.ivSample)
            loadImage(foreground, binding!!.ivForeground)

            // Cleared before listeners are attached, so a rebind does not keep brushes from an
            // earlier pass in the deselect loop below.
            brushCounter.set(INITIAL_STATE)
            brushViews.clear()
            val bucketsPath = "$canvasDir/bucket"
            // Every bucket layer is loaded ahead of time, so the first tap on a brush does not
            // wait for its image.
            viralFilterX.buckets.forEach {
                preloadImage("$bucketsPath/${it.background.substringAfterLast('/')}")
            }
            // The when maps each PainterPosition to one fixed brush view; buckets that share a
            // position reuse that view, and setOnClickListener keeps only the last such bucket's
            // listener.
            viralFilterX.buckets.forEach { paintBucket ->
                val brush: BrushView = when (paintBucket.position) {
                    PainterPosition.TOP_CENTER -> binding!!.brushTopCenter
                    PainterPosition.TOP_LEFT -> binding!!.brushTopLeft
                    PainterPosition.TOP_RIGHT -> binding!!.brushTopRight
                    PainterPosition.LEFT_TOP -> binding!!.brushLeftTop
                    PainterPosition.LEFT_TOP_MID -> binding!!.brushLeftTopMid
                    PainterPosition.LEFT_CENTER -> binding!!.brushLeftCenter
                    PainterPosition.LEFT_BOTTOM_MID -> binding!!.brushLeftBottomMid
                    PainterPosition.LEFT_BOTTOM -> binding!!.brushLeftBottom
                    PainterPosition.RIGHT_TOP -> binding!!.brushRightTop
                    PainterPosition.RIGHT_TOP_MID -> binding!!.brushRightTopMid
                    PainterPosition.RIGHT_CENTER -> binding!!.brushRightCenter
                    PainterPosition.RIGHT_BOTTOM_MID -> binding!!.brushRightBottomMid
                    PainterPosition.RIGHT_BOTTOM -> binding!!.brushRightBottom
                    PainterPosition.BOTTOM_CENTER -> binding!!.brushBottomCenter
                    PainterPosition.BOTTOM_LEFT -> binding!!.brushBottomLeft
                    PainterPosition.BOTTOM_RIGHT -> binding!!.brushBottomRight
                }.apply {
                    i0_2.m0(this)
                    // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
                    // on any other string, which aborts the rest of the bind.
                    setBrushColor(Color.parseColor(paintBucket.hexColor))
                }

                brush.setOnClickListener(DebouncedClickListener {
                    // Taps outside RECORDING are ignored, so brushes only paint while a take runs.
                    if (viewModel.recordState.value != RecordState.RECORDING) return@DebouncedClickListener
                    // Keeps a single brush selected: all are cleared before the tapped one is set.
                    brushViews.forEach {
                        it.setOnSelecting(false)
                    }
                    brushCounter.incrementAndGet()
                    brush.setOnSelecting(true)

                    // Lays the bucket's colour layer over the playground
                    val overlayImageView = ImageView(brush.context)
                    // Each tap adds a fresh full-size layer on top of earlier ones, so tapping the
                    // same brush twice stacks two identical layers.
                    loadImage("$bucketsPath/${paintBucket.background.substringAfterLast('/')}", overlayImageView)
                    binding!!.playground.addView(
                        overlayImageView,
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    // Tracked here so prepareRecording can remove it before the next take.
                    addedViews.add(overlayImageView)
                    // The += reassigns value with this bucket's index added, so collectors of
                    // paintedBucketIndices see a new value on every accepted tap.
                    coloringViewModel.paintedBucketIndices.value += paintBucket.index
                })
                brushViews.add(brush)
            }
        }
    }

    /**
     * Inflates without a parent and resolves every child by ID; the positional arguments to
     * ProgressGameBinding must follow its constructor order, since many neighbours share a type
     * and a swapped pair would still compile.
     */
    override fun createBinding(): ProgressGameBinding {
        val view = layoutInflater.inflate(R.layout.fragment_filter_record_coloring, null, false)

        // Every view of the layout must be present, otherwise the missing ID is reported
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            com.bumptech.glide.c_2.Z(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".concat(view.resources.getResourceName(id))
                )

        val banner = findRequiredView<LinearLayout>(R.id.banner)
        // The barrier, overlay_view and the four playground guidelines are looked up only to
        // require their presence and are not passed into the binding.
        findRequiredView<Barrier>(R.id.barrier)
        val brushBottomCenter = findRequiredView<BrushView>(R.id.brush_bottom_center)
        val brushBottomLeft = findRequiredView<BrushView>(R.id.brush_bottom_left)
        val brushBottomRight = findRequiredView<BrushView>(R.id.brush_bottom_right)
        val brushLeftBottom = findRequiredView<BrushView>(R.id.brush_left_bottom)
        val brushLeftBottomMid = findRequiredView<BrushView>(R.id.brush_left_bottom_mid)
        val brushLeftCenter = findRequiredView<BrushView>(R.id.brush_left_center)
        val brushLeftTop = findRequiredView<BrushView>(R.id.brush_left_top)
        val brushLeftTopMid = findRequiredView<BrushView>(R.id.brush_left_top_mid)
        val brushRightBottom = findRequiredView<BrushView>(R.id.brush_right_bottom)
        val brushRightBottomMid = findRequiredView<BrushView>(R.id.brush_right_bottom_mid)
        val brushRightCenter = findRequiredView<BrushView>(R.id.brush_right_center)
        val brushRightTop = findRequiredView<BrushView>(R.id.brush_right_top)
        val brushRightTopMid = findRequiredView<BrushView>(R.id.brush_right_top_mid)
        val brushTopCenter = findRequiredView<BrushView>(R.id.brush_top_center)
        val brushTopLeft = findRequiredView<BrushView>(R.id.brush_top_left)
        val brushTopRight = findRequiredView<BrushView>(R.id.brush_top_right)
        val btnFlip = findRequiredView<ImageView>(R.id.btn_flip)
        val btnRecord = findRequiredView<FrameLayout>(R.id.btn_record)
        val cameraView = findRequiredView<CameraView>(R.id.camera_view)
        val fireworkAnim = findRequiredView<LottieAnimationView>(R.id.firework_anim)
        val foregroundBottomGuideline = findRequiredView<Guideline>(R.id.foreground_bottom_guideline)
        val foregroundLeftGuideline = findRequiredView<Guideline>(R.id.foreground_left_guideline)
        val foregroundRightGuideline = findRequiredView<Guideline>(R.id.foreground_right_guideline)
        val foregroundTopGuideline = findRequiredView<Guideline>(R.id.foreground_top_guideline)
        val gridHorizontal1 = findRequiredView<View>(R.id.grid_horizontal_1)
        val gridHorizontal2 = findRequiredView<View>(R.id.grid_horizontal_2)
        val gridVertical1 = findRequiredView<View>(R.id.grid_vertical_1)
        val gridVertical2 = findRequiredView<View>(R.id.grid_vertical_2)
        val ivForeground = findRequiredView<ImageView>(R.id.iv_foreground)
        val ivSample = findRequiredView<ImageView>(R.id.iv_sample)
        val loadingView = findRequiredView<FrameLayout>(R.id.loading_view)
        val nativeAdView = findRequiredView<NativeAdView>(R.id.nativeAdView)
        findRequiredView<ConstraintLayout>(R.id.overlay_view)
        val playground = findRequiredView<ConstraintLayout>(R.id.playground)
        findRequiredView<Guideline>(R.id.playground_bottom_guideline)
        findRequiredView<Guideline>(R.id.playground_left_guideline)
        findRequiredView<Guideline>(R.id.playground_right_guideline)
        findRequiredView<Guideline>(R.id.playground_top_guideline)
        val recordGuideAnim = findRequiredView<LottieAnimationView>(R.id.record_guide_anim)
        val recordProgress = findRequiredView<CircularProgressIndicator>(R.id.record_progress)
        val stopRecordInner = findRequiredView<View>(R.id.stop_record_inner)
        val toolbar = ToolbarBinding.bind(findRequiredView<View>(R.id.toolbar))
        val tvElapsed = findRequiredView<TextView>(R.id.tv_elapsed)
        val tvResult = findRequiredView<StrokedTextView>(R.id.tv_result)
        val tvTotalTime = findRequiredView<TextView>(R.id.tv_total_time)

        // The inflated root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return ProgressGameBinding(
            view as ConstraintLayout,
            banner,
            brushBottomCenter,
            brushBottomLeft,
            brushBottomRight,
            brushLeftBottom,
            brushLeftBottomMid,
            brushLeftCenter,
            brushLeftTop,
            brushLeftTopMid,
            brushRightBottom,
            brushRightBottomMid,
            brushRightCenter,
            brushRightTop,
            brushRightTopMid,
            brushTopCenter,
            brushTopLeft,
            brushTopRight,
            btnFlip,
            btnRecord,
            cameraView,
            fireworkAnim,
            foregroundBottomGuideline,
            foregroundLeftGuideline,
            foregroundRightGuideline,
            foregroundTopGuideline,
            gridHorizontal1,
            gridHorizontal2,
            gridVertical1,
            gridVertical2,
            ivForeground,
            ivSample,
            loadingView,
            nativeAdView,
            playground,
            recordGuideAnim,
            recordProgress,
            stopRecordInner,
            toolbar,
            tvElapsed,
            tvResult,
            tvTotalTime
        )
    }

    /**
     * Registers four collectors through collectOnViewLifecycle; any emission of eventFlow shows
     * the download error, whatever its payload.
     */
    override fun onViewReady() {
        super.onViewReady()
        collectFlow(coloringViewModel.loadingStateFlow) {
            onLoadingChanged(it)
        }
        collectEvents(coloringViewModel.eventFlow) {
            showDownloadError()
        }
        collectFlow(coloringViewModel.completedResultList) {
            updateResult(it)
        }
        // recordState comes from the base view model and drives onRecordState here as well as the
        // RECORDING check in each brush listener.
        collectFlow(viewModel.recordState) {
            onRecordState(it)
        }
    }

    override fun onWindowReady() {
        super.onWindowReady()
        // Loading starts only here, after super has run its window setup, and every call passes
        // the same lazily read filter.
        coloringViewModel.loadViralFilter(viralFilter)
    }

    /**
     * Base-class hooks map onto layout views: banner serves as the camera container and btnFlip as
     * the capture button.
     */
    override fun getCameraContainer(): LinearLayout = binding!!.banner
    override fun getBackButton(): ImageView = binding!!.toolbar.btnBack
    override fun getCaptureButton(): ImageView = binding!!.btnFlip

    /**
     * btnRecord is handed over as the record area.
     */
    override fun getRecordArea(): FrameLayout = binding!!.btnRecord

    override fun getCameraView(): CameraView? = binding?.cameraView

    /**
     * tvElapsed is handed over as the timer view.
     */
    override fun getTimerView(): TextView = binding!!.tvElapsed

    override fun getVideoPath(): String = viralFilter.music

    override fun getFilter(): ViralFilter = viralFilter

    companion object {
        /**
         * Start value for brushCounter on each bind.
         */
        const val INITIAL_STATE = 0
    }
}

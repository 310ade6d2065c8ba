/*
 * Shows one colour-sense level before play and routes the user to play, play with recording, or
 * back. `SenseViewModel` is built from the navigation args (topic, levelId). Its `levelFlow` and
 * `topicFlow` feed `LevelPreviewRenderer` and `TopicPreviewAnalytics` once real values arrive.
 * Back, play and record buttons all reach `onClickListener`'s `when` on the view id, and system
 * back is routed there as the back button. Recording first needs the required permissions. If they
 * are missing, `launcher` requests them, and its callback either shows the denied dialog or
 * continues to the same ad-then-`openPlay(true)` path.
 */
package com.evnelia.color.challenge.presentation.color_sense.level_preview

import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.data.prefs.PermissionChecker
import app.galromex.levelplay.SenseLevelPlayFragmentArgs
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentSenseLevelPreviewBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview
import com.facebook.internal.i0_2
import com.google.android.material.button.MaterialButton
import com.veltelix.ads.NativeAdView
import common.ToolbarBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sense.preview.LevelPreviewRenderer
import sense.preview.SenseLevelPreviewClickAdapter
import sense.preview.SenseViewModel
import sense.preview.TopicPreviewAnalytics
import ui.click.DebouncedClickListener
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.collectOnViewLifecycle
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo
import app.fragment.ext.showAdWithFallback
import app.fragment.ext.showPermissionDeniedDialog
import app.fragment.ext.showInterstitialThen

/**
 * One colour-sense level before play: its grid in the level colour (LevelPreviewRenderer), the
 * topic logged once (TopicPreviewAnalytics). Play and play-with-camera open the play screen after
 * the "full_play" ad, the camera one once CAMERA and RECORD_AUDIO are granted; back leaves through
 * the "full_back_list" ad.
 */
class SenseLevelPreviewFragment : BaseBindingFragment<FragmentSenseLevelPreviewBinding>() {

    /**
     * The args are kept as a `Lazy` and read through `value` at each use, including inside the
     * view model factory.
     */
    val args = navArgs<SenseLevelPreviewFragmentArgs>()

    /**
     * The Koin factory receives the topic string and level id from the args. An empty topic passes
     * through as is.
     */
    private val viewModel: SenseViewModel by viewModel { parametersOf(args.value.topic, args.value.levelId) }

    /**
     * This is an injected `PermissionChecker`, used here only for `hasRequiredPermissions` before
     * starting a recording.
     */
    val soundManager = inject<PermissionChecker>()

    val screenName = "ColorSense_PreviewLevel"

    /**
     * This has to be a field initializer because `registerForActivityResult` must be called before
     * the fragment is created. The callback receives a map from each requested permission to
     * whether it was granted.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        // Only the permissions the camera mode needs count; any of them refused stops here.
        for ((permission, granted) in permissions) {
            // Entries outside `getRequiredPermissions` are ignored. For example, a result with one
            // required permission true and another false reaches this branch on the false one,
            // shows the dialog and never opens play.
            if (PermissionChecker.getRequiredPermissions().contains(permission) && !granted) {
                showPermissionDeniedDialog()
                return@registerForActivityResult
            }
        }
        // This is reached only when no required permission in the result was refused. It then
        // follows the same "full_play" ad path as the record button when permissions were already
        // held.
        showInterstitialThen("full_play") { openPlay(true) }
    }

    override fun getStatusBarColor(): Int = resources.getColor(R.color.primary, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.primary, null)

    /**
     * This follows the same pattern as the shared list screen. `missingId` is updated before each
     * lookup, so a missing child is named in the exception, checked in the order banner, btn_play,
     * btn_play_record, level_preview, native_ad, preview_container, toolbar_wrapper.
     */
    override fun createBinding(): FragmentSenseLevelPreviewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_sense_level_preview, null, false)
        var missingId = R.id.banner
        val banner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.banner)
        if (banner != null) {
            missingId = R.id.btn_play
            val btnPlay = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_play)
            if (btnPlay != null) {
                missingId = R.id.btn_play_record
                val btnPlayRecord = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_play_record)
                if (btnPlayRecord != null) {
                    missingId = R.id.level_preview
                    val levelPreview = ViewBindings.findChildViewById<SenseLevelPreview>(view, R.id.level_preview)
                    if (levelPreview != null) {
                        missingId = R.id.native_ad
                        val nativeAd = ViewBindings.findChildViewById<NativeAdView>(view, R.id.native_ad)
                        if (nativeAd != null) {
                            missingId = R.id.preview_container
                            val previewContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.preview_container)
                            if (previewContainer != null) {
                                missingId = R.id.toolbar_wrapper
                                val toolbarWrapper = ViewBindings.findChildViewById<View>(view, R.id.toolbar_wrapper)
                                if (toolbarWrapper != null) {
                                    // The arguments are positional and must follow the binding
                                    // constructor's order. The root is cast to `ConstraintLayout`.
                                    return FragmentSenseLevelPreviewBinding(
                                        view as ConstraintLayout, banner, btnPlay, btnPlayRecord,
                                        levelPreview, nativeAd, previewContainer, ToolbarBinding.bind(toolbarWrapper)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is thrown only when the chain falls through. The message carries the full resource
        // name of the first absent view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewReady() {
        // Levels with id 0 are skipped, so nothing is drawn until a level with a nonzero id is
        // emitted.
        collectOnViewLifecycle(viewModel.levelFlow) { level ->
            if (level.id != 0) LevelPreviewRenderer(this).invoke(level)
        }
        // Topics with an empty id are skipped, so analytics only sees a topic that has an id.
        collectOnViewLifecycle(viewModel.topicFlow) { topic ->
            if (topic.id.isNotEmpty()) TopicPreviewAnalytics(this).invoke(topic)
        }
    }

    override fun onWindowReady() {
        val binding = binding!!
        i0_2.s(binding.root, 15)
        // The title uses the same `level_fmt` string as the logged `level_no` value, taking the
        // level id from the args.
        binding.contentBinding.title.text = getString(R.string.level_fmt, args.value.levelId)
        // A single `SenseLevelPreviewClickAdapter` instance in mode 0 is shared by all three
        // buttons. Each button gets its own `DebouncedClickListener` around it.
        val clickAdapter = SenseLevelPreviewClickAdapter(this, 0)
        binding.contentBinding.btnBack.setOnClickListener(DebouncedClickListener(clickAdapter))
        binding.primaryButton.setOnClickListener(DebouncedClickListener(clickAdapter))
        binding.secondaryButton.setOnClickListener(DebouncedClickListener(clickAdapter))
        // System back passes the toolbar's back view to `onClickListener`, so it takes the same
        // "full_back_list" ad-then-pop path as the button.
        addBackPressedAction { onClickListener(binding.contentBinding.btnBack) }
        // This shows the "banner_detail" placement with "native_detail" as the native one, placed
        // in `buttonRow` and `nativeAd`.
        showAdWithFallback("banner_detail", "native_detail", binding.buttonRow, binding.nativeAd)
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    /**
     * Dispatch goes by view id. An id not listed in the `when` does nothing.
     */
    fun onClickListener(view: View) {
        val levelName = getString(R.string.level_fmt, args.value.levelId)
        when (view.id) {
            // Back logs no event. It waits for the "full_back_list" ad and then pops with a null
            // destination.
            R.id.btn_back -> showInterstitialThen("full_back_list") { popBackTo(null) }
            R.id.btn_play -> {
                logFragmentEvent("click_play_1colorsense", hashMapOf("level_no" to levelName))
                showInterstitialThen("full_play") { openPlay(false) }
            }
            R.id.btn_play_record -> {
                logFragmentEvent("click_playrec_1colorsense", hashMapOf("level_no" to levelName))
                // With permissions already granted, recording starts after the ad right away.
                // Otherwise the request is launched and the `launcher` callback decides whether
                // play opens.
                if (soundManager.value.hasRequiredPermissions()) {
                    showInterstitialThen("full_play") { openPlay(true) }
                } else {
                    launcher.launch(PermissionChecker.getRequiredPermissions())
                }
            }
        }
    }

    /**
     * The play args are positional: topic, level id, then whether to record. The same topic and
     * level always come from this screen's own args.
     */
    private fun openPlay(isRecord: Boolean) {
        navigateTo(
            R.id.senseLevelPlayFragment,
            SenseLevelPlayFragmentArgs(args.value.topic, args.value.levelId, isRecord).toBundle()
        )
    }

    companion object {
        @JvmField
        val defaultCode = 0
    }
}

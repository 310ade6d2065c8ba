/*
 * Shows a preview of one one-line level and sends the player to the play screen, either in plain
 * mode or in record mode. The level id from the navigation arguments drives everything: it keys
 * the view model, it fills the analytics events and it is passed on to the play screen. The view
 * model's level flow is drawn into the preview view. createBinding builds the views by hand,
 * onViewReady starts the level collector, and onWindowReady wires the buttons, back handling, the
 * opening event and the ad slots. The record path checks permissions first, and when they are
 * missing it requests them; the request's callback then finishes the same navigation.
 */
package com.evnelia.color.challenge.presentation.oneline.oneline_preview

import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.facebook.internal.i0_2
import com.google.android.material.button.MaterialButton
import app.ui.binding.ButtonDrawAdBinding
import app.fragment.ext.collectOnViewLifecycle as collectState
import app.fragment.ext.addBackPressedAction as handleBackPressed
import app.oneline.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.navigateTo
import app.fragment.ext.showBannerOrNative
import app.fragment.ext.showInterstitialThen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.data.prefs.PermissionChecker
import app.oneline.play.OneLinePlayFragmentArgs
import preview.OneLinePreviewViewModel
import preview.OneLinePreviewFragmentArgs
import common.ToolbarBinding

class OneLinePreviewFragment :
    BaseBindingFragment<ButtonDrawAdBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Typed navigation arguments. levelId is read from them for the view model, every analytics
     * event and the play-screen arguments.
     */
    private val args: OneLinePreviewFragmentArgs by navArgs()

    /**
     * Injected through Koin. The record path asks it whether the permissions are held and, when
     * they are not, which ones to request.
     */
    private val checker: PermissionChecker by inject()

    /**
     * The view model belongs to this fragment, so each preview loads the level it was opened with.
     */
    private val viewModel: OneLinePreviewViewModel by viewModel(
        parameters = { parametersOf(args.levelId) }
    )

    /**
     * Logged as the screen name each time the fragment resumes.
     */
    private val screenName = "OneLine_PreviewLevel"

    // Khai báo Launcher
    private val launcher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (!result.containsValue(false)) {
            // Runs only when the result map has no false entry, that is, when every requested
            // permission was granted. On any denial nothing happens and the user stays on the
            // preview. The true flag opens the play screen in record mode, the same as the direct
            // path in onViewClick.
            showInterstitialThen("full_play") {
                navigateTo(
                    R.id.oneLinePlayFragment,
                    OneLinePlayFragmentArgs(args.levelId, true).toBundle()
                )
            }
        }
    }

    /**
     * Handles both play buttons and tells them apart by view id; any other id is ignored. Both
     * branches log the level number formatted through level_fmt and show the full_play
     * interstitial before navigating. The only difference is the record flag given to the play
     * screen: false here, true for btn_play_record.
     */
    fun onViewClick(view: View) {
        val id = view.id
        if (id == R.id.btn_play) {
            val levelNumber = getString(R.string.level_fmt, args.levelId)
            logFragmentEvent("click_play_1line", mapOf("level_no" to levelNumber))
            showInterstitialThen("full_play") {
                navigateTo(
                    R.id.oneLinePlayFragment,
                    OneLinePlayFragmentArgs(args.levelId, false).toBundle()
                )
            }
        } else if (id == R.id.btn_play_record) {
            val levelNumber = getString(R.string.level_fmt, args.levelId)
            logFragmentEvent("click_playrec_1line", mapOf("level_no" to levelNumber))
            // When the permissions are already held, navigation happens right here. Otherwise the
            // request is launched, and the launcher callback repeats this same navigation once
            // everything is granted.
            if (checker.hasPermissions()) {
                showInterstitialThen("full_play") {
                    navigateTo(
                        R.id.oneLinePlayFragment,
                        OneLinePlayFragmentArgs(args.levelId, true).toBundle()
                    )
                }
            } else {
                launcher.launch(checker.requiredPermissions())
            }
        }
    }

    // Binds every required child view; a missing one fails with its resource name.
    override fun createBinding(): ButtonDrawAdBinding {
        // Inflated with no parent and not attached; the root is cast to ConstraintLayout when the
        // binding is built.
        val view = layoutInflater.inflate(R.layout.fragment_oneline_preview, null, false)
        // Tracks the id being checked. Each step updates it before the lookup, so when a check
        // finds null, the exception below names exactly that view.
        var id = R.id.banner
        val banner = com.bumptech.glide.c_2.Z(R.id.banner, view) as LinearLayout?
        if (banner != null) {
            id = R.id.btn_play
            val btnPlay = com.bumptech.glide.c_2.Z(R.id.btn_play, view) as MaterialButton?
            if (btnPlay != null) {
                id = R.id.btn_play_record
                val btnPlayRecord =
                    com.bumptech.glide.c_2.Z(R.id.btn_play_record, view) as MaterialButton?
                if (btnPlayRecord != null) {
                    id = R.id.level_preview
                    val levelPreview =
                        com.bumptech.glide.c_2.Z(R.id.level_preview, view) as DrawOneLineView?
                    if (levelPreview != null) {
                        id = R.id.native_ad
                        val nativeAd = com.bumptech.glide.c_2.Z(R.id.native_ad, view) as NativeAdView?
                        if (nativeAd != null) {
                            id = R.id.preview_container
                            // preview_container is only checked for presence; it is not kept in
                            // the binding.
                            if ((com.bumptech.glide.c_2.Z(R.id.preview_container, view) as ConstraintLayout?) != null) {
                                id = R.id.toolbar_wrapper
                                val toolbarWrapper =
                                    com.bumptech.glide.c_2.Z(R.id.toolbar_wrapper, view) as View?
                                if (toolbarWrapper != null) {
                                    // The toolbar is bound as a nested binding, and its btnBack is
                                    // wired in onWindowReady.
                                    val toolbarBinding = ToolbarBinding.bind(toolbarWrapper)
                                    return ButtonDrawAdBinding(
                                        view as ConstraintLayout,
                                        banner,
                                        btnPlay,
                                        btnPlayRecord,
                                        levelPreview,
                                        nativeAd,
                                        toolbarBinding
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks above found null. getResourceName gives the full
        // package:type/entry name of the last id tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each level the view model emits is handed to the preview view, so the drawing follows the
     * view model's state.
     */
    override fun onViewReady() {
        collectState(viewModel.level) { level ->
            binding!!.levelPreview.setLevel(level)
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding!!.root, 15)
        // The toolbar back button and the system back action both just pop the back stack, with no
        // interstitial and no event.
        binding!!.toolbarWrapper.btnBack.setOnClickListener(
            DebouncedClickListener { findNavController().popBackStack() }
        )
        handleBackPressed { findNavController().popBackStack() }
        // Both buttons route into onViewClick, which decides by view id what to do.
        binding!!.btnPlay.setOnClickListener(DebouncedClickListener { onViewClick(it) })
        binding!!.btnPlayRecord.setOnClickListener(DebouncedClickListener { onViewClick(it) })

        // The preview-opened event carries the same formatted level number as the click events.
        val levelNumber = getString(R.string.level_fmt, args.levelId)
        logFragmentEvent(
            "osv_preview_1line_detailed",
            mapOf(
                "level_no" to levelNumber
            )
        )

        // Hands both the banner container and the native ad view to one call with their placement
        // keys, and showBannerOrNative picks between them.
        showBannerOrNative(
            "banner_play",
            "native_detail",
            binding!!.banner,
            binding!!.nativeAd,
        )
    }

    /**
     * Logged on every resume, so coming back to this fragment counts as another screen view.
     */
    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }
}

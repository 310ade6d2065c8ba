/*
 * Previews one fill challenge and starts playing it, either plainly or with recording. The
 * challenge and its prefix are read lazily from the fragment's arguments. They feed the Koin-built
 * ChallengeViewModel, the analytics events and the navigation arguments for the play screen. Back
 * and play actions first log an event, then request an interstitial, and only act inside its
 * callback. The ViewModel's loading flow toggles a loading overlay.
 */
package com.evnelia.color.challenge.presentation.fill_coloring.challenge_detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.base.BaseBindingFragment
import app.screen.drawing.ChallengeDetailArgs
import app.screen.drawing.ChallengeViewModel
import ui.click.DebouncedClickListener
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.facebook.internal.i0_2
import com.google.android.material.button.MaterialButton
import app.ui.binding.TwoButtonAdBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.popBackTo
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showBannerOrNative
import image.setImageSource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.data.prefs.PermissionChecker
import toolbar.ToolbarBinding
import app.fragment.ext.navigateTo
import app.game.reset.ChallengePlayArgs

class ChallengeDetailFragment :
    BaseBindingFragment<TwoButtonAdBinding>() {
    override fun createBinding(): TwoButtonAdBinding {
        // The layout is inflated without a parent, so the root view comes back detached.
        val view = layoutInflater.inflate(R.layout.fragment_challenge_detail, null, false)
        // Looks up each required child view; the first one missing is reported by name.
        var missingId = R.id.banner
        val banner = c_2.Z(R.id.banner, view) as LinearLayout?
        if (banner != null) {
            missingId = R.id.btn_play
            val btnPlay = c_2.Z(R.id.btn_play, view) as MaterialButton?
            if (btnPlay != null) {
                missingId = R.id.btn_play_record
                val btnPlayRecord = c_2.Z(R.id.btn_play_record, view) as MaterialButton?
                if (btnPlayRecord != null) {
                    missingId = R.id.iv_thumbnail
                    val ivThumbnail = c_2.Z(R.id.iv_thumbnail, view) as ImageView?
                    if (ivThumbnail != null) {
                        missingId = R.id.loading_view
                        val loadingView = c_2.Z(R.id.loading_view, view) as FrameLayout?
                        if (loadingView != null) {
                            missingId = R.id.native_ad
                            val nativeAd = c_2.Z(R.id.native_ad, view) as NativeAdView?
                            if (nativeAd != null) {
                                missingId = R.id.toolbar_wrapper
                                val toolbarWrapper: View? = c_2.Z(R.id.toolbar_wrapper, view)
                                if (toolbarWrapper != null) {
                                    val toolbar = ToolbarBinding.bind(toolbarWrapper)
                                    // The binding constructor is positional, so this argument
                                    // order must match its parameter order.
                                    return TwoButtonAdBinding(
                                        view as ConstraintLayout, banner, btnPlay, btnPlayRecord,
                                        ivThumbnail, loadingView, nativeAd, toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because missingId is reassigned before each lookup, this names the first view whose
        // lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * NavArgsLazy calls requireArguments() on first access to value. requireArguments() throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val args = androidx.navigation.NavArgsLazy(ChallengeDetailArgs::class) { requireArguments() }

    /**
     * This is a Lazy object rather than a delegated property, and getChallenge() unwraps it
     * through value.
     */
    private val challenge = lazy { args.value.challenge }

    private val challengePrefix: String by lazy { args.value.challengePrefix }

    val screenName = "Coloring_PreviewChallenge"

    private val permissionChecker: PermissionChecker by inject()

    /**
     * The viewModel delegate is lazy, so this lambda runs on first access, in onViewReady. The
     * three parameters are passed in order: challenge, prefix, screen name.
     */
    private val challengeViewModel: ChallengeViewModel by viewModel {
        parametersOf(
            getChallenge(),
            challengePrefix,
            screenName
        )
    }
    /**
     * Registering in a property initializer runs during construction, which meets the Activity
     * Result API's rule that registration happens before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
    }

    override fun onViewReady() {
        // Both collector names are aliases of collectOnViewLifecycle, so both flows are collected
        // on the view lifecycle.
        collectFlowOnViewCreated(challengeViewModel.loadingFlow, ::onChallengeLoading)
        collectFlowInScope(challengeViewModel.readyFlow, ::onChallengeReady)
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)

        setImageSource(getChallenge().thumbnail, binding.ivThumbnail)

        addBackPressedAction { onBackClick() }

        binding.btnPlay.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.btnPlayRecord.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.toolbar.btnBack.setOnClickListener(DebouncedClickListener(::handleClick))

        // The first key names the banner placement and the second names the native placement,
        // matching the order of the two container views.
        showBannerOrNative(
            "banner_play",
            "native_detail",
            binding.banner,
            binding.nativeAd
        )

        // challenge_no joins the prefix and the id, so prefix "A" with id 3 gives "A3".
        logFragmentEvent("osv_detailed_1challenge",
            mapOf("challenge_no" to challengePrefix + getChallenge().id))
    }

    override fun onResume() {
        super.onResume()
        logScreenView(screenName)
    }

    fun getChallenge(): FillChallenge = challenge.value

    /**
     * The back event is logged before the ad is requested. popBackTo runs only from the ad
     * callback.
     */
    fun onBackClick() {
        logFragmentEvent("click_back_detailed_1challenge",
            mapOf("challenge_no" to challengePrefix + getChallenge().id))
        // If the callback never runs, the fragment stays on screen.
        showInterstitialThen("full_back_list") {
            popBackTo(null)
        }
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.btn_back -> onBackClick()
            R.id.btn_play -> startPlayback(false)
            R.id.btn_play_record -> {
                // Recording needs permissions. When they are missing, this branch only launches
                // the request and does not start playback.
                if (permissionChecker.hasRequiredPermissions()) {
                    startPlayback(true)
                } else {
                    permissionLauncher.launch(PermissionChecker.getRequiredPermissions())
                }
            }
        }
    }

    fun startPlayback(useCamera: Boolean) {
        // The flag picks the analytics event: true logs the record variant, and false logs the
        // plain play event.
        val eventName = if (useCamera) "click_playrec_1challenge"
        else "click_play_1challenge"
        logFragmentEvent(eventName, mapOf("challenge_no" to challengePrefix + getChallenge().id))
        showInterstitialThen("full_play") {
            // FillImage is built inside the ad callback, so navigation happens only after
            // showInterstitialThen invokes it.
            val tool = ChallengePlayArgs(challengePrefix, getChallenge(), useCamera)
            // The play screen receives the prefix, the challenge and the camera flag through the
            // arguments bundle.
            navigateTo(R.id.challengePlayFragment, tool.toBundle())
        }
    }

    private fun onChallengeLoading(isLoading: Boolean) {
        // With isVisible, true makes the view VISIBLE and false makes it GONE.
        binding.loadingView.isVisible = isLoading
    }

    private fun onChallengeReady(ready: Boolean) {
    }

}

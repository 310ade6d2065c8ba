/*
 * Builds the home screen, which lists app features and shows an interstitial before navigating to
 * a tapped feature. A remote-config flag, read once, chooses between two layouts. One is a
 * two-column grid fed from the activity-scoped HomeViewModel's uiState. The other is a list fed
 * from its state, with a different footer image. The binding is assembled by hand, flows are
 * collected in onViewReady, and onWindowReady sets up the adapters, ads, back handling and
 * settings. When the stored ad config enables a splash placement with an interstitial format, the
 * app-open ad manager is registered on the process lifecycle, and a splash ad is preloaded on
 * destroy.
 */
package com.evnelia.color.challenge.presentation.home

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.AdPlacementType as AdFormat
import app.ads3.AppOpenAdManager as AdsManager
import app.ads3.AdManager as SplashAdManager
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingFragment
import app.screen.home.ChallengeStateViewModel
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.facebook.internal.i0_2
import databinding.FragmentHomeBinding
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.logScreenView
import app.fragment.ext.preloadSplashAd
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showAdWithFallback
import app.fragment.ext.showInterstitialThen
import app.home.FeatureListAdapter
import app.home.FeatureV2ListAdapter
import app.home.HomeViewModel
import app.home.HomeFeatureClickHandler
import app.home.HomeNavigationAction
import app.fragment.ext.navigateTo
import app.fragment.ext.showStreakDialog
import image.loadImage
import ui.click.DebouncedClickListener
import app.ads2.AppOpenAdManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.prefs.AppPreferences
import app.config.RemoteConfigReader
import app.ads.AdManagerConfigStore as AdConfigStore
import app.home.getSplashAdFormat
import app.home.isShowBlocked

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    /**
     * Both adapters are lazy, so only the one for the chosen layout is created; each gets its own
     * HomeFeatureClickHandler.
     */
    private val featureAdapter by lazy {
        FeatureV2ListAdapter(HomeFeatureClickHandler(this, 1))
    }
    private val bannerAdapter by lazy {
        FeatureListAdapter(HomeFeatureClickHandler(this, 0))
    }
    val adPreferences: AppPreferences by inject()
    /**
     * Scoped to this fragment, unlike homeViewModel, which is shared with the activity.
     */
    private val adConfigViewModel by viewModel<ChallengeStateViewModel>()
    private val homeViewModel by activityViewModel<HomeViewModel>()
    /**
     * Read once per fragment instance, so a later config change takes effect only in a new
     * instance.
     */
    private val isGridLayout by lazy {
        RemoteConfigReader.shouldRemovePreview()
    }
    private val screenName = "Home"

    /**
     * Each handled feature navigates only inside the "full_home" interstitial callback. LIBRARY
     * logs no click event, and any other AppFeature is ignored.
     */
    fun openFeature(item: AppFeature) {
        when (item) {
            AppFeature.FILL -> {
                logFragmentEvent("click_coloring_challenge", null)
                showInterstitialThen("full_home") {
                    HomeNavigationAction(this, 2).run()
                }
            }

            AppFeature.SENSE -> {
                logFragmentEvent("click_color_sense", null)
                showInterstitialThen("full_home") {
                    HomeNavigationAction(this, 3).run()
                }
            }

            AppFeature.ONE_LINE_STROKE -> {
                logFragmentEvent("click_1line_stroke", null)
                showInterstitialThen("full_home") {
                    HomeNavigationAction(this, 5).run()
                }
            }

            AppFeature.LIBRARY -> {
                showInterstitialThen("full_home") {
                    HomeNavigationAction(this, 4).run()
                }
            }

            else -> {
            }
        }
    }

    /**
     * The root must be a ConstraintLayout. ad_barrier must be present but is not kept in the
     * binding.
     */
    override fun createBinding(): FragmentHomeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.ad_barrier
        if ((c_2.Z(R.id.ad_barrier, view) as Barrier?) != null) {
            missingId = R.id.app_name
            val appName = c_2.Z(R.id.app_name, view) as ImageView?
            if (appName != null) {
                missingId = R.id.banner
                val banner = c_2.Z(R.id.banner, view) as LinearLayout?
                if (banner != null) {
                    missingId = R.id.btn_setting
                    val btnSetting = c_2.Z(R.id.btn_setting, view) as ImageView?
                    if (btnSetting != null) {
                        missingId = R.id.footer_background
                        val footerBackground = c_2.Z(R.id.footer_background, view) as ImageView?
                        if (footerBackground != null) {
                            missingId = R.id.native_ad
                            val nativeAd = c_2.Z(R.id.native_ad, view) as NativeAdView?
                            if (nativeAd != null) {
                                missingId = R.id.rv_features
                                val rvFeatures = c_2.Z(R.id.rv_features, view) as RecyclerView?
                                if (rvFeatures != null) {
                                    missingId = R.id.title
                                    val title = c_2.Z(R.id.title, view) as TextView?
                                    if (title != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = c_2.Z(R.id.toolbar, view) as FrameLayout?
                                        if (toolbar != null) {
                                            return FragmentHomeBinding(
                                                view as ConstraintLayout,
                                                appName,
                                                banner,
                                                btnSetting,
                                                footerBackground,
                                                nativeAd,
                                                rvFeatures,
                                                title,
                                                toolbar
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
        // For example, if banner is missing, missingId holds R.id.banner and its resource name
        // goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Detaches whichever lazy adapter was attached so that it no longer references the
        // destroyed view.
        binding.rvFeatures.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, while "osv_home" is logged once per view setup.
        logScreenView(screenName)
    }

    override fun onViewReady() {
        // This branch must match onWindowReady's. featureAdapter is attached only in grid mode and
        // bannerAdapter only in list mode, so each flow feeds the adapter that is actually shown.
        if (isGridLayout) {
            collectFlowOnViewCreated(homeViewModel.uiState) {
                featureAdapter.submitList(it as List<Any>)
            }
        } else {
            collectFlowOnViewCreated(homeViewModel.state) {
                bannerAdapter.submitList(it as List<Any>)
            }
        }
        // A new day shows the RETURN streak dialog with the current count.
        collectFlowInScope(adConfigViewModel.flow) {
            showStreakDialog(2, adConfigViewModel.count.value, null, null)
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)
        if (isGridLayout) {
            // Grid mode removes the right padding and sets a two-column layout manager. The list
            // branch sets no layout manager here.
            binding.rvFeatures.updatePadding(right = 0)
            binding.rvFeatures.run {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = featureAdapter
            }
            binding.footerBackground.loadImage(R.drawable.home_footer_v2)
            binding.appName.loadImage(R.drawable.splash_app_name)
            i0_2.m0(binding.appName)
            i0_2.D(binding.title)
            i0_2.D(binding.banner)
            // Both branches call showAdWithFallback with identical arguments; only the image loads
            // and visibility calls before it differ.
            showAdWithFallback("banner_home", "native_home", binding.banner, binding.nativeAd)
        } else {
            binding.rvFeatures.run {
                adapter = bannerAdapter
            }
            binding.footerBackground.loadImage(R.drawable.home_footer)
            i0_2.D(binding.appName)
            i0_2.m0(binding.title)
            i0_2.D(binding.nativeAd)
            showAdWithFallback("banner_home", "native_home", binding.banner, binding.nativeAd)
        }

        // Back leaves the app.
        addBackPressedAction(HomeNavigationAction(this, 0))
        // Debounced, and navigates to settings with no arguments.
        binding.btnSetting.setOnClickListener(DebouncedClickListener {
            navigateTo(R.id.settingFragment, null)
        })

        logFragmentEvent("osv_home", null)

        // Skipped when the fragment has no activity. The splash stays off when the config, its
        // placements, the "splash" entry or its enabled value is null.
        activity?.let { act ->
            val showSplashAd =
                AdConfigStore.getInstance(act).loadConfig()?.placements?.get("splash")?.enabled
                    ?: false
            if (showSplashAd) {
                // Created once with the first activity that reaches here, then reused through the
                // shared instance.
                if (SplashAdManager.instance == null) {
                    SplashAdManager.instance = SplashAdManager(act)
                }
                if (SplashAdManager.instance!!.getSplashAdFormat(act) == AdFormat.INTERSTITIAL) {
                    // App-open ads stay blocked while the observer is registered, as registering may dispatch onStart
                    AdsManager.getInstance(act).appOpenAdManager.isShowBlocked = true
                    AdsManager.getInstance(act)
                    // AppOpenAdManager.instance must already be set, since !! throws otherwise.
                    // Adding the same observer again on a later onWindowReady is ignored by the
                    // lifecycle registry.
                    ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenAdManager.instance!!)
                    AdsManager.getInstance(act).appOpenAdManager.isShowBlocked = false
                }
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy on every destruction of this fragment, including recreation
        // on configuration change.
        preloadSplashAd()
        super.onDestroy()
    }
}

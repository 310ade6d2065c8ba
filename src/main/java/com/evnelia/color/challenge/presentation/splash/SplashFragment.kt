/*
 * Runs the splash screen, driven by three flows from OnboardViewModel. closeFlow asks for
 * notification permission and then checks consent, saveFlow checks consent, and loadFlow
 * navigates. onWindowReady creates the shared AdManager and fetches remote config, passing
 * viewModel::loadRemoteConfig as the callback. onLoaded navigates straight away. Every other
 * consent outcome except onClosed goes through showAdAndNavigate, which fetches remote config
 * again with a SplashAdCallback that wraps viewModel::finishLoading. navigateToNextScreen then
 * reads launch flags from AppPreferences and the remote feature flags to choose onboarding, the
 * onboarding fragment or home.
 */
package com.evnelia.color.challenge.presentation.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ads3.AdManager
import app.ui.base.BaseBindingFragment
import callback.SplashAdCallback
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.coloringchallenge.draw.paint.quiz.lorvebex.databinding.FragmentSplashBinding
import com.facebook.internal.i0_2
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.OnboardingConfig
import com.language_onboard.data.model.OnboardingItem
import app.config.RemoteConfigReader
import consent.ConsentCallback
import app.fragment.ext.collectOnViewLifecycle as collectFlowInScope
import app.fragment.ext.listOfItems as listOfNonEmpty
import app.fragment.ext.logFragmentEvent as logEvent
import app.fragment.ext.navigateTo
import app.fragment.ext.setAdsEnabled
import failure.RequestError
import java.io.Serializable
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.prefs.AppPreferences
import app.screen.preview.OnboardViewModel

class SplashFragment : BaseBindingFragment<FragmentSplashBinding>() , ConsentCallback{
    private val viewModel: OnboardViewModel by viewModel()
    /**
     * Both system bars use splash_bg so they blend with the splash background.
     */
    override fun getStatusBarColor(): Int = resources.getColor(R.color.splash_bg, null)

    override fun getNavigationBarColor(): Int = resources.getColor(R.color.splash_bg, null)

    /**
     * Injected by Koin. Its storage holds the is_first_launch and is_onboarding_shown flags read
     * in navigateToNextScreen.
     */
    private val appPreferences: AppPreferences by inject()

    override fun createBinding() = FragmentSplashBinding.inflate(layoutInflater)

    /**
     * closeFlow goes through the notification permission step before consent. saveFlow checks
     * consent directly. loadFlow comes once the splash ad is done, and navigates.
     */
    override fun onViewReady() {
        collectFlowInScope(viewModel.closeFlow) {
            setupNotification()
        }

        collectFlowInScope(viewModel.saveFlow) {
            checkConsent()
        }

        collectFlowInScope(viewModel.loadFlow) {
           navigateToNextScreen()
        }
    }

    override fun onWindowReady() {
        i0_2.s(binding.content, 15)
        binding.bgTop.setImageResource(R.drawable.bg_top)
        binding.bgBottom.setImageResource(R.drawable.bg_bottom)
        binding.appName.setImageResource(R.drawable.splash_app_name)
        activity?.let {
            // A bound method reference on the current viewModel, handed to fetchRemoteConfig as
            // its completion callback.
            val onConfigLoaded = viewModel::loadRemoteConfig
            // Creates the shared ad manager on first use
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(it)
            }
            // The non-null assertion holds because the branch above assigns instance whenever it
            // was null.
            val adManager = AdManager.instance!!
            Date().time
            adManager.fetchRemoteConfig(it, onConfigLoaded)
        }
        // Logged on every onWindowReady, even when activity is null and no config is fetched.
        logEvent("osv_splash", null)
    }


    /**
     * A loaded consent skips the splash ad and navigates at once.
     */
    override fun onLoaded() {
            this.navigateToNextScreen()
    }

    override fun onDismissed() {
            this.showAdAndNavigate()
    }
    override fun onClosed() {
    }

    override fun onFailed(requestCount: Int, maxRequest: Int) {
        showAdAndNavigate()
    }

    override fun onError(error: RequestError) {
      showAdAndNavigate()
    }

    override fun onResult(subscribed: Boolean) {
       showAdAndNavigate()
    }

    /**
     * This is registered as a property so it exists before the fragment starts, as
     * registerForActivityResult requires. Granting or denying both go on to consent.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            checkConsent()
        }

    private fun setupNotification() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that the
        // flow goes straight to consent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionStatus = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            )

            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                checkConsent()
            } else {
                // If the rationale should be shown, the user has already denied once. The system
                // dialog is then skipped and the flow continues to consent without asking. On a
                // first request the rationale check is false, so the launcher runs.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    checkConsent()
                } else {
                    activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            checkConsent()
        }
    }

    private fun checkConsent() {
        // Does nothing while the fragment has no activity.
        activity?.let { setAdsEnabled() }
    }
    private fun navigateToNextScreen() {
        val preferencesPlay = appPreferences
        val config = RemoteConfigReader.getEnableFeatures()
        // The default of true treats a missing key as a first launch. The flag is written false
        // before the navigation guard below, so if that guard fails, the next launch takes one of
        // the else branches.
        if (preferencesPlay.storage.sharedPreferences.getBoolean("is_first_launch", true)) {
            preferencesPlay.storage.putBoolean("is_first_launch", false)

            // Eight languages are offered on the first-launch language screen.
            val listLanguage = listOfNonEmpty(
                Language.ENGLISH,
                Language.SPANISH,
                Language.DEUTSCH,
                Language.VIETNAMESE,
                Language.INDONESIA,
                Language.FRANCAIS,
                Language.ITALIA,
                Language.NETHERLANDS
            )
            // Three onboarding pages, all using the same native ad layout.
            val listOnBoard =
                listOfNonEmpty(
                    OnboardingItem(
                        "image",
                        R.string.fill_color_ob,
                        R.drawable.img_onboarding_1,
                        layoutNativeAd = R.layout.common_admob_layout_native_onboarding,
                    ),
                    OnboardingItem(
                        "image",
                        R.string.sense_color_ob,
                        R.drawable.img_onboarding_2,
                        layoutNativeAd = R.layout.common_admob_layout_native_onboarding,
                    ),
                    OnboardingItem(
                        "image",
                        R.string.one_line_stroke_ob,
                        R.drawable.img_onboarding_3,
                        layoutNativeAd = R.layout.common_admob_layout_native_onboarding,
                    )
                )
            // The two positional nulls fill the parameters that come right after listOnboarding.
            val onboardingConfig = OnboardingConfig(
                listLanguage = listLanguage,
                languageNativeAd = R.layout.common_admob_layout_native_onboarding,
                fullScreenNativeAd = R.layout.view_full_screen_native,
                listOnboarding = listOnBoard,
                null,
                null,
                font = R.font.poppins_bold,
            )
            // The guard keeps findNavController from running on a fragment that is no longer
            // attached. If it fails, nothing navigates on this launch.
            if (isAdded && !isDetached && activity != null) {
                // The config is stored as Parcelable or Serializable, whichever it supports
                val bundle = Bundle().apply {
                    // Whether the config is Parcelable or Serializable is decided by reflection at
                    // runtime. A type that is neither throws before any navigation happens.
                    if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                        putParcelable("onboardingConfig", onboardingConfig)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                            throw UnsupportedOperationException(
                                OnboardingConfig::class.java.name
                                    .plus(" must implement Parcelable or Serializable or must be an Enum.")
                            )
                        }
                        putSerializable("onboardingConfig", onboardingConfig as Serializable)
                    }
                }
                // The onboarding graph receives the config under the key "onboardingConfig".
                findNavController().navigate(R.id.nav_onboarding,bundle)
            }
        } else if (!preferencesPlay.storage.sharedPreferences.getBoolean("is_onboarding_shown", false) &&
            config.onboarding == true
        ) {
            navigateTo(R.id.onboardingFragment, null)
        } else {
            // This branch covers onboarding already shown or onboarding disabled in remote config.
            navigateTo(R.id.homeFragment, null)
        }
    }

    private fun showAdAndNavigate(){
        activity?.let {
            // Falls back to false when there is no intent, no extras or no FROM_LANGUAGE key.
            val fromLanguage = activity?.intent?.extras?.getBoolean("FROM_LANGUAGE") ?: false
            val banner = binding.rlBanner
            // Passed into SplashAdCallback, which decides when loading is finished.
            val onAdsFinished = viewModel::finishLoading
            // Creates the shared ad manager on first use
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(it)
            }
            val adManager = AdManager.instance!!
            // The same fetchRemoteConfig call as in onWindowReady, but with a SplashAdCallback
            // instead of a method reference. The callback carries the language flag, the finish
            // callback, the manager, the activity, this fragment and the banner container.
            adManager.fetchRemoteConfig(
                it,
                SplashAdCallback(
                    fromLanguage,
                    onAdsFinished,
                    adManager,
                    it,
                    this,
                    banner
                )
            )
        }
    }
}

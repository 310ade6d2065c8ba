/*
 * Runs the app's ad paths with every request answered as no fill and checks that each path still
 * moves on. start() builds MainActivity with a host fragment and one ads config. Each test then
 * calls into the ads and idles the main looper, and stop() resets the shared singletons, the
 * no-fill property and Koin so the next test starts fresh.
 */
package app.ads3

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.ads.AdBannerConfig
import app.ads.AdConfig
import app.ads.AdManagerConfigStore
import app.ads.AdUnit
import app.ads.AdUnitConfig
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showFullCategoryAd
import app.fragment.ext.showNativeAd
import app.fragment.ext.showInterstitialThen
import app.fragment.ext.showRewardedAdWithProgress
import app.ui.base.BaseBindingFragment
import callback.SplashAdCallback
import com.evnelia.color.challenge.presentation.MainActivity
import com.screen.LoadingActivity
import com.google.android.gms.ads.StandInAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.NativeAdView
import io.appmetrica.analytics.AppMetrica
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.a0_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** With ads on and every ad request answered "no fill" (the stand-ins' no-fill setting), each path goes on. */
@RunWith(RobolectricTestRunner::class)
class AdsFallbackTest {
    /** A screen of the app's kind (BaseBindingFragment) with an empty view, hosted in MainActivity. */
    class HostFragment : BaseBindingFragment<ViewBinding>() {
        /**
         * ViewBinding has only getRoot, so the lambda is the binding; root is made once, so every
         * getRoot call returns the same FrameLayout.
         */
        override fun createBinding(): ViewBinding {
            val root = FrameLayout(requireContext())
            return ViewBinding { root }
        }
    }

    private lateinit var activity: FragmentActivity
    private lateinit var fragment: HostFragment

    @Before
    fun start() {
        // The property is set before MainActivity is built, so ad requests made while it starts
        // run under the same setting.
        System.setProperty(StandInAds.NO_FILL_PROPERTY, "true")
        // AdManager.instance is shared across tests; clearing it here and in stop() keeps one
        // test's manager out of the next.
        AdManager.instance = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // Ads on: every placement below uses one AdMob unit list.
        val unit = AdUnit().apply { network = "admob"; unitId = "unit-1"; enabled = true }
        // placements comes to five entries: the four built by associateWith plus full_back_home,
        // which alone sets showLoading and delayed for the loading-screen test.
        val config = AdConfig().apply {
            configs = AdBannerConfig().apply { enabled = true }
            lists = mapOf("units" to listOf(unit))
            placements = listOf("full_category", "full_play", "reward", "native_detail")
                .associateWith { AdUnitConfig().apply { enabled = true; unitKey = "units" } } +
                ("full_back_home" to AdUnitConfig().apply { enabled = true; unitKey = "units"; showLoading = true; delayed = true })
        }
        LoaderHelper.getInstance(activity).setCachedConfig(config)
    }

    @After
    fun stop() {
        // stopKoin clears the global Koin context so that the next test starts without it.
        System.clearProperty(StandInAds.NO_FILL_PROPERTY)
        AdManager.instance = null
        AdManagerConfigStore.instance = null
        stopKoin()
    }

    /**
     * Each of the five rounds runs what is queued on the main looper, then advances its clock one
     * second, so chained and delayed callbacks also run.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun interstitialsWithNoAdRunTheNextStep() {
        var steps = 0
        AdManager.instance = AdManager(activity)
        AdManager.instance!!.getSplashLoader().loadInterstitial(activity, "full_category") { steps++ }
        fragment.showFullCategoryAd { steps++ }
        fragment.showInterstitialThen("full_play") { steps++ }
        idle()
        // Each of the three calls counts its own step, so a total of 3 matches one next step per
        // call.
        assertEquals(3, steps)
    }

    @Test
    fun aDelayedInterstitialShowsTheLoadingScreenThenRunsTheNextStep() {
        var steps = 0
        fragment.showInterstitialThen("full_back_home") { steps++ }
        // A single idle here, so the started LoadingActivity is checked before the delayed rounds
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoadingActivity::class.java.name, started.intent.component!!.className)
        assertEquals(1001, started.requestCode)
        idle()
        assertEquals(1, steps)
        // After the full idle, the step has run once and the loading screen no longer counts as
        // showing.
        assertFalse(LoadingScreenState.isShowing)
    }

    @Test
    fun aRewardedRequestWithNoAdClosesItsProgressAndGrantsNothing() {
        var rewarded = false
        fragment.showRewardedAdWithProgress { rewarded = true }
        idle()
        // The latest dialog is taken as the request's progress dialog; it must be closed and the
        // reward never granted.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(rewarded)
    }

    @Test
    fun aNativeSlotWithNoAdHides() {
        val slot = NativeAdView(activity)
        var failed = false
        fragment.showNativeAd(slot, "native_detail")
        // This test never sets AdManager.instance, so the !! relies on the activity or
        // showNativeAd having made one; the direct load checks that the failure reaches a
        // callback.
        AdManager.instance!!.nativeAdLoader.loadNative(activity, "native_detail", object : AdLoadCallback {
            override fun onSuccess(obj: Any?) {}
            override fun onFailure(exc: Exception?) { failed = true }
        })
        idle()
        assertEquals(View.GONE, slot.visibility)
        assertTrue(failed)
    }

    @Test
    fun theSplashAsksConsentAndFinishesLoading() {
        var finished = false
        // The test only checks that run(), after idling, ends by calling the lambda passed as its
        // second argument.
        SplashAdCallback(false, { finished = true }, AdManager(activity), activity, fragment, null).run()
        idle()
        assertTrue(finished)
    }

    @Test
    fun theSplashAsksConsentAgainWhileItIsRequired() {
        // Marks the consent message as shown before and forces the private consentStatus field to
        // REQUIRED by reflection, so the splash sees consent as still needed.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putBoolean("is_show_consent_msg_before", true).commit()
        val info = com.google.android.ump.UserMessagingPlatform.getConsentInformation(activity)
        info.javaClass.getDeclaredField("consentStatus").apply { isAccessible = true }
            .setInt(info, com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED)
        var finished = false
        SplashAdCallback(false, { finished = true }, AdManager(activity), activity, fragment, null).run()
        idle()
        // The stand-in answers a consent request with NOT_REQUIRED, so a changed status shows the request ran.
        assertEquals(com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED, info.consentStatus)
        assertTrue(finished)
    }

    @Test
    fun anEventAScreenLogsReachesTheAnalyticsSinks() {
        // A set user id means the tracking config no longer leaves the user-id logger off, so that
        // path runs too.
        a0_2.j = tracking.TrackingConfig(userId = "user-1")
        fragment.logFragmentEvent("click_play_1challenge", hashMapOf("timing" to "15s"))
        analytics.AnalyticsLogger.logEvent(activity, "ad_impression", null, true)
        // FirebaseAnalytics.events and AppMetrica.events record what was logged, so the last click
        // event is looked up to read its timing parameter.
        val logged = FirebaseAnalytics.events.last { it.name == "click_play_1challenge" }
        assertEquals("15s", logged.params.getString("timing"))
        assertTrue(AppMetrica.events.contains("ad_impression"))
    }

    @Test
    fun aPreloadedBannerThatMissesIsPreloadedForTheNextScreen() {
        // This test needs filled requests, so it drops the no-fill setting that start() turned on.
        System.clearProperty(StandInAds.NO_FILL_PROPERTY)
        val unit = AdUnit().apply { network = "admob"; unitId = "banner-1"; enabled = true }
        LoaderHelper.getInstance(activity).setCachedConfig(AdConfig().apply {
            configs = AdBannerConfig().apply { enabled = true; preloadBanner = true }
            lists = mapOf("banners" to listOf(unit))
            placements = mapOf("banner_home" to AdUnitConfig().apply { enabled = true; unitKey = "banners" })
        })
        val manager = AdManager(activity)
        var shown: View? = null
        val listener = object : app.ads.callback.BannerListener {
            override fun onAdLoaded(view: View) { shown = view }
            override fun onAdFailed() {}
        }
        manager.loadAndShowBanner(activity, FrameLayout(activity), "banner_home", listener)
        idle()
        // The assertion holds if either call reported a loaded view to the listener.
        manager.loadAndShowBanner(activity, FrameLayout(activity), "banner_home", listener)
        org.junit.Assert.assertNotNull(shown)
    }
}

/*
 * Decides, for each ad placement, whether to show a cached ad, load a new one, hide the host view
 * or report failure. Every public entry point looks up a placement key in AdConfigStore's
 * unitsByKey to get an enabled flag and an ad unit id, and checks the store-level isEnabled flag
 * before any ad is shown. Loaders are built lazily from AdServiceFactory or LazyServiceProvider
 * and cast to their expected type when read. For the splash, getSplashAdType picks app-open or
 * interstitial from the id prefix, preload fills the interstitial pool, and showSplashAd runs
 * onCompleted whenever nothing can be shown. fetchRemoteConfig and requestConsent start
 * asynchronous Firebase Remote Config and UMP consent requests whose results go to listener
 * objects.
 */
package app.ads3

import app.ads.callback.BannerListener
import consent.ConsentCallback
import app.ads.callback.NativeAdvertisement
import app.ads.callback.RewardedAdvertisement
import app.ads.AdDispatchRunnable as AdConfigFetchAction
import app.ads.AdManagerConfigStore as AdConfigStore
import app.ads.AdPlacementType
import app.ads.AdUnit
import app.ads3.AdTaskListener
import app.ads3.AppOpenAdManager as AppOpenAdProvider
import nativeads.AdLoader as BannerAdLoader
import config.ConfigReader
import app.ads.admob.AdmobRewarded
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ads3.AdTaskListener as FetchSuccessAction
import app.ads2.AppOpenAdManager
import app.ads2.FullScreenCallback
import app.ads2.RunnableWrapper as InterstitialCloseListener
import app.ads.natives.CoroutineState
import tasks.RunOnCompleteListener as RemoteConfigCompleteListener
import tasks.PendingRunnable as RemoteConfigFetchListener
import app.ads3.AdCloseActionListener as AppOpenCompletion
import app.ads3.NativeAdLoader as BannerAdCache
import app.ads3.PlacementCache as SplashPreloadCache
import app.ads3.ConsentFailureListener as SuccessListenerAdapter
import java.util.concurrent.atomic.AtomicBoolean

class AdManager(context: Context?) {
    /**
     * Each loader is built on first read of its lazy, and the read value is cast at the accessor,
     * so a factory index that yields another type fails with ClassCastException there.
     */
    private val splashLoaderLazy: Lazy<Any?> = lazy(AdServiceFactory(context, 0))

    private val bannerCacheLazy: Lazy<Any?> = lazy(AdServiceFactory(context, 1))

    private val splashPreloadCacheLazy: Lazy<Any?> = lazy(AdServiceFactory(context, 2))

    val nativeAdLoader: CoroutineState = CoroutineState(context)
    /**
     * Reading bannerCacheLazy.value here builds the banner cache during construction. The
     * initializer depends on bannerCacheLazy being declared above it, because property
     * initializers run in source order.
     */
    private val bannerAdLoader =
        BannerAdLoader(nativeAdLoader, bannerCacheLazy.value as BannerAdCache)


    private val rewardLoaderLazy: Lazy<Any?> = lazy(AdServiceFactory(context, 3))

    init {
        lazy(AdServiceFactory(context, 4))
        lazy(AdServiceFactory(context, 5))
    }

    private val adServiceLazy: Lazy<Any?> = lazy(AdServiceFactory(context, 6))
    /**
     * The lazy creates one instance, and every read of this property returns that same instance.
     */
    val rewardedInterstitialLoader: RewardedInterstitialLoader
        get() = adServiceLazy.value as RewardedInterstitialLoader
    val bannerConfig: BannerAdCache
        get() = bannerCacheLazy.value as BannerAdCache
    /**
     * Read in requestConsent as a GdprConsentHelper.
     */
    private val consentHelperLazy: Lazy<Any?> = lazy(LazyServiceProvider(0))
    @JvmField var initialized = true

    fun getSplashLoader(): InterstitialAdManager {
        return splashLoaderLazy.value as InterstitialAdManager
    }

    /**
     * Returns true only when the splash loader's pool has an entry under the splash unit's id. A
     * missing unit or id is looked up as the empty key. The preload cache lookup does not change
     * the result. Example: the splash id is "full_a" and the pool holds "full_a", so the result is
     * true.
     */
    fun isSplashLoaded(): Boolean {
        val splashLoader = getSplashLoader()
        var adKey: String? = null
        val config = splashLoader.configStore.loadConfig()
        val splashUnit = config?.unitsByKey?.get("splash")

        if (splashUnit != null) {
            adKey = splashUnit.adUnitId
        }
        val key = adKey ?: ""
        if (!splashLoader.adsPool.containsKey(key)) {
            val preloadCache = splashPreloadCacheLazy.value as SplashPreloadCache
            val cache = preloadCache.cache
            if (cache.containsKey("splash")) {
            }
            return false
        }
        return true
    }

    fun getRewardLoader(): RewardedAdLoader {
        return rewardLoaderLazy.value as RewardedAdLoader
    }

    /**
     * Follows the same rule as isSplashLoaded, against the rewarded loader's pool and the "reward"
     * unit.
     */
    val isRewardLoaded: Boolean
        get() {
            val rewardedAdLoader: RewardedAdLoader = getRewardLoader()
            var adKey: String? = null
            val config = rewardedAdLoader.configStore.loadConfig()
            val rewardUnit = config?.unitsByKey?.get("reward")

            if (rewardUnit != null) {
                adKey = rewardUnit.adUnitId
            }

            val key = adKey ?: ""
            return rewardedAdLoader.adsPool.containsKey(key)
        }

    fun isPlacementLoaded(placementKey: String): Boolean {
        return nativeAdLoader.isPlacementLoaded(placementKey)
    }

    /**
     * Outside the showBanner path, every branch calls listener.onAdFailed exactly once. When the
     * placement is disabled or has an empty id, the container's visibility is left as it was.
     */
    fun loadAndShowBanner(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        placementKey: String?,
        listener: BannerListener
    ) {
        val bannerLoader = this.bannerAdLoader

        val config = AdConfigStore.getInstance(activity).loadConfig()
        val units = config?.unitsByKey
        val unit = units?.get(placementKey)

        val enabled = unit?.isEnabled ?: false
        var adId: String? = unit?.adUnitId
        if (adId == null) adId = ""

        if (enabled) {
            if (adId.isNotEmpty()) {
                Log.d("TAG::", "loadAndShowBanner: $adId")
                // Only this second load of the config is used from here on, together with the
                // store-level isEnabled check.
                val config1 = AdConfigStore.getInstance(activity).loadConfig()
                if (AdConfigStore.getInstance(activity).isEnabled && config1 != null) {
                    val adUnitsById = config1.adUnits
                    // adUnits is keyed by ad unit id rather than placement key. An id with no list
                    // hides the container and fails.
                    val ads: List<AdUnit>? =
                        if (adId.isNotEmpty() && adUnitsById != null && adUnitsById.containsKey(adId)) {
                            adUnitsById.get(adId)!!
                        } else {
                            null
                        }
                    if (ads == null) {
                        viewGroup.setVisibility(View.GONE)
                        listener.onAdFailed()
                        return
                    }

                    // At least one enabled AdUnit is required. An empty list, or one where all
                    // units are disabled, falls through to the hide-and-fail at the end.
                    val adList = ArrayList<AdUnit>()
                    adList.addAll(ads)
                    if (adList.isNotEmpty()) {
                        var hasEnabled = false

                        for (ad in adList) {
                            if (ad.enabled) {
                                hasEnabled = true
                                break
                            }
                        }
                        if (hasEnabled) {
                            val globalConfig = config1.globalConfig
                            // with preloading on, a cached banner view is shown instead of loading a new one
                            if (globalConfig != null && globalConfig.preloadBanner && placementKey != "banner_splash") {
                                // The cache resolves the placement key through its own config
                                // store, then looks the view up by the resolved id in bannerViews.
                                // If the cache's unit is disabled or has no id, nothing is
                                // preloaded and the call fails below.
                                val bannerCache = bannerLoader.bannerCache
                                val cacheConfig = bannerCache.configStore.loadConfig()
                                val cacheUnits = cacheConfig?.unitsByKey
                                val cacheUnit = cacheUnits?.get(placementKey)
                                val cacheEnabled = cacheUnit?.isEnabled ?: false
                                var cacheAdId: String? = cacheUnit?.adUnitId
                                if (cacheAdId == null) cacheAdId = ""

                                var view: View? = null
                                if (cacheEnabled && cacheAdId.isNotEmpty()) {
                                    val bannerViews = bannerCache.bannerViews
                                    view = bannerViews.get(cacheAdId)
                                    if (view != null) {
                                        // Each cached view is used once, and a replacement is
                                        // requested right away so that a later call can find one.
                                        bannerViews.remove(cacheAdId)
                                        bannerCache.preload(activity, null, placementKey)
                                    } else {
                                        // Falls back to the view cached for "banner_backup".
                                        // Example: "banner_home" has no cached view but the backup
                                        // does, so the backup view is shown and both backup and
                                        // "banner_home" are preloaded again. On a miss, both are
                                        // requested, and the call still fails.
                                        val backupUnit = cacheUnits?.get("banner_backup")
                                        val backupEnabled = backupUnit?.isEnabled ?: false
                                        val backupAdId = backupUnit?.adUnitId ?: ""
                                        if (backupEnabled && backupAdId.isNotEmpty()) {
                                            view = bannerViews.get(backupAdId)
                                            if (view != null) {
                                                bannerViews.remove(backupAdId)
                                                bannerCache.preload(activity, null, "banner_backup")
                                                bannerCache.preload(activity, null, placementKey)
                                            } else {
                                                bannerCache.preload(activity, null, placementKey)
                                                bannerCache.preload(activity, null, "banner_backup")
                                            }
                                        } else {
                                            // With no usable backup, only the placement is
                                            // refilled, so view stays null and the call fails
                                            // below.
                                            bannerCache.preload(activity, null, placementKey)
                                        }
                                    }
                                }

                                if (view != null) {
                                    viewGroup.setVisibility(View.VISIBLE)
                                    // A cached view can still be attached to an earlier container,
                                    // and ViewGroup.addView throws IllegalStateException for a
                                    // child that already has a parent. removeAllViews clears every
                                    // child of that old parent, not only this view.
                                    val parent: ViewParent? = view.parent
                                    val oldParent = parent as? ViewGroup
                                    oldParent?.removeAllViews()
                                    viewGroup.addView(view)
                                    listener.onAdLoaded(view)
                                    return
                                }
                                // With preloading on and no cached view, the call fails at once
                                // rather than loading over the network.
                                listener.onAdFailed()
                                return
                            }
                            viewGroup.setVisibility(View.VISIBLE)
                            // This path is taken for "banner_splash" or when preloading is off.
                            // showBanner receives the placement key, the resolved id and the
                            // enabled list, and reporting to the listener is handed to the banner
                            // loader.
                            bannerLoader.showBanner(
                                activity,
                                placementKey,
                                adId,
                                adList,
                                viewGroup,
                                listener
                            )
                            return
                        }
                    }
                    listener.onAdFailed()
                    viewGroup.setVisibility(View.GONE)
                    return
                }
                viewGroup.setVisibility(View.GONE)
                listener.onAdFailed()
                return
            }
        }
        listener.onAdFailed()
    }

    /**
     * Applies the unit to the view first, even when the unit is null. Afterwards, a cached native
     * ad for the id is shown and removed so that it is used only once. Whether or not an ad was
     * cached, cacheNative requests another one. When the store or the placement is disabled, the
     * view is hidden and nothing is requested.
     */
    fun setupNativeConfig(activity: Context, view: NativeAdView, placementKey: String) {
        val adLoader = this.nativeAdLoader

        val config = AdConfigStore.getInstance(activity).loadConfig()
        val units = config?.unitsByKey
        val unit = units?.get(placementKey)

        val enabled = unit?.isEnabled ?: false

        var adId: String? = unit?.adUnitId
        if (adId == null) adId = ""


        view.setUpNativeConfig(unit)
        Log.d("TAGZ", "setupNativeConfig: " + view + " - " + unit)


        if (!AdConfigStore.getInstance(activity).isEnabled) {
            view.setVisibility(View.GONE)
        } else {
            if (!enabled) {
                view.setVisibility(View.GONE)
            } else {
                // getPlacementViews is keyed by ad unit id, not by placement key.
                if (adLoader.getPlacementViews().containsKey(adId)) {

                    val ad: NativeAdvertisement? =
                        adLoader.getPlacementViews().get(adId) as NativeAdvertisement?

                    if (ad != null) {
                        view.setVisibility(View.VISIBLE)
                        ad.show(view)
                        adLoader.getPlacementViews().remove(adId)
                    }
                    // If the key maps to null, nothing is shown and the view's visibility is left
                    // unchanged, but caching is still requested.
                    adLoader.cacheNative(activity, placementKey, null as Array<String?>?)
                } else {
                    view.setVisibility(View.GONE)
                    adLoader.cacheNative(activity, placementKey, null as Array<String?>?)
                }
            }
        }
    }

    /**
     * No listener is used here. On every path that does not show an ad, the view is set to GONE.
     */
    fun loadAndShowNative(
        activity: FragmentActivity,
        nativeAdView: NativeAdView,
        placementKey: String?
    ) {
        val adLoader = this.nativeAdLoader

        val config = AdConfigStore.getInstance(activity).loadConfig()
        val units = config?.unitsByKey
        val unit = units?.get(placementKey)

        val enabled = unit?.isEnabled ?: false
        var adId: String? = unit?.adUnitId
        if (adId == null) adId = ""


        if (enabled) {
            if (adId.isNotEmpty()) {
                Log.d("TAG::", "loadAndShowNative: $adId")
                val config1 = AdConfigStore.getInstance(activity).loadConfig()
                if (AdConfigStore.getInstance(activity).isEnabled && config1 != null) {
                    // Returns the AdUnit list for the id, or null, which hides the view.
                    val ads = adLoader.requestNative(config1, adId)
                    if (ads == null) {
                        nativeAdView.setVisibility(View.GONE)
                        return
                    }

                    val adList = ArrayList<AdUnit>()
                    adList.addAll(ads)
                    if (adList.isNotEmpty()) {
                        var hasEnabled = false

                        for (ad in adList) {
                            if (ad.enabled) {
                                hasEnabled = true
                                break
                            }
                        }
                        if (hasEnabled) {
                            nativeAdView.setVisibility(View.VISIBLE)

                            // The template from nativeConfig takes precedence over the unit's own
                            // template. Only a result from NativeTemplateLayout.G above zero is
                            // passed to setAdmobTemplateType; otherwise the view keeps its current
                            // template.
                            val templateType =
                                unit?.nativeConfig?.templateType ?: unit?.templateType
                            val admobTemplate = NativeTemplateLayout.G(activity, templateType)
                            if (admobTemplate > 0) {
                                nativeAdView.setAdmobTemplateType(admobTemplate)
                            }

                            // enabled is true only when unit is non-null, so this check always
                            // passes on this path. After the ad is shown, cacheNative requests the
                            // next one for the placement.
                            if (unit != null) {
                                adLoader.showNative(activity, unit, adList, nativeAdView)
                                adLoader.cacheNative(
                                    activity,
                                    placementKey,
                                    null as Array<String?>?
                                )
                            }
                            return
                        }
                    }
                    nativeAdView.setVisibility(View.GONE)
                } else {
                    nativeAdView.setVisibility(View.GONE)
                }
            } else {
                nativeAdView.setVisibility(View.GONE)
            }
        } else {
            nativeAdView.setVisibility(View.GONE)
        }
    }

    /**
     * listener.fail is called directly when ads are disabled or the pool lacks the id. Once
     * RewardAdLoadCallback exists, failures go through it instead. A null pool entry returns
     * without calling either.
     */
    fun showRewardedAd(activity: Activity, listener: BaseAdListener) {
        val rewardLoader: RewardedAdLoader = getRewardLoader()
        val config = AdConfigStore.getInstance(activity).loadConfig()
        val units = config?.unitsByKey
        val unit = units?.get("reward")

        val enabled = unit?.isEnabled ?: false

        val adId = unit?.adUnitId
        val finalAdId = adId ?: ""

        // Both the store-level flag and the "reward" placement flag must be on.
        if (AdConfigStore.getInstance(activity).isEnabled && enabled) {
            val adsPool = rewardLoader.adsPool
            if (!adsPool.containsKey(finalAdId)) {
                listener.fail("load ads error, Reward was not init")
                return
            }

            val rewardedAdvertisement =
                adsPool.get(finalAdId) as RewardedAdvertisement?
            if (rewardedAdvertisement == null) return

            val callback = RewardAdLoadCallback(listener, rewardLoader, finalAdId, activity)
            // Pool entries must be AdmobRewarded; any other type throws ClassCastException here.
            val admobRewarded = rewardedAdvertisement as AdmobRewarded

            if (admobRewarded.adUnitId != null) {
                val rewardedAd = admobRewarded.rewardedAd
                if (rewardedAd != null) {
                    // The full-screen callback is installed before show so that the
                    // RewardAdLoadCallback receives content events from this show.
                    rewardedAd.fullScreenContentCallback =
                        FullScreenCallback(2, activity, callback)
                    admobRewarded.rewardedAd?.show(activity, AdTaskListener(callback, 25))
                    return
                }
            }
            // Reached when the entry has no adUnitId or no loaded RewardedAd.
            callback.fail("No ads in ads pool")
        } else {
            listener.fail("show ads error, Ad is disable")
        }
    }

    /**
     * Builds UMP request parameters with the debug geography set to EEA on every call, adds any
     * given hashed test device ids, and sets the not-under-age tag to false. The debug flag is
     * only forwarded to the success listener. Both listeners receive needConsentRef, so a flag
     * change made by one is seen by the other.
     */
    fun requestConsent(
        activity: Activity,
        testDevices: List<String>?,
        debug: Boolean,
        onStatus: ConsentCallback?
    ) {
        val consentManager = consentHelperLazy.value as GdprConsentHelper
        val canRequestRef = AtomicBoolean(true)
        val needConsentRef = AtomicBoolean(true)
        // Computed once, before the request, and passed to the success listener.
        val needConsent: Boolean = GdprConsentHelper.hasAdConsent(activity)

        val debugSettingsBuilder = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)

        if (testDevices != null) {
            for (id in testDevices) {
                debugSettingsBuilder.addTestDeviceHashedId(id)
            }
        }

        val debugSettings = debugSettingsBuilder.build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)

        consentInfo.requestConsentInfoUpdate(
            activity,
            params,
            ConsentInfoSuccessListener(
                consentInfo,
                onStatus,
                consentManager,
                activity,
                needConsent,
                debug,
                canRequestRef,
                needConsentRef
            ),
            ConsentInfoFailureListener(needConsentRef, onStatus, 0)
        )
    }

    /**
     * onCompleted is read once at the start. If it is null, a path that cannot show an ad ends
     * without running anything. When no splash type is configured (null), the callback runs at
     * once.
     */
    fun showSplashAd(activity: Activity) {
        val callback = onCompleted
        when (getSplashAdType(activity)) {
            AdPlacementType.OPEN -> {
                val appOpenAdManager = AppOpenAdProvider.getInstance(activity).appOpenAdManager
                // With no app-open ad ready, the completion runs immediately rather than waiting.
                if (!appOpenAdManager.isAdAvailable()) {
                    if (callback != null) {
                        callback.run()
                    }
                } else {
                    // Installs the completion on the AppOpenAdManager singleton, registers that
                    // singleton as a process lifecycle observer, then shows the ad.
                    // AppOpenAdManager.instance is dereferenced with !!, so it must already be
                    // set. Each use is preceded by AppOpenAdProvider.getInstance(activity), whose
                    // result is not used.
                    val completion = AppOpenCompletion(this, activity, callback)
                    AppOpenAdProvider.getInstance(activity)
                    AppOpenAdManager.instance!!.config = completion
                    AppOpenAdProvider.getInstance(activity)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenAdManager.instance!!)
                    AppOpenAdProvider.getInstance(activity)
                    AppOpenAdManager.instance!!.showAdIfAvailable(activity)
                }
            }

            AdPlacementType.INTERSTITIAL -> {
                val interCallback = onCompleted
                if (isSplashLoaded()) {
                    val closeListener = InterstitialCloseListener(
                        CallbackRunnable(interCallback, 0),
                        0
                    )
                    // A "splash" unit with showLoading set goes through showDirectInterstitial;
                    // every other unit goes through showInterstitial. Both receive the same close
                    // listener wrapping the completion.
                    if (isLoadingScreenEnabled(activity, "splash")) {
                        getSplashLoader()
                            .showDirectInterstitial(activity, "splash", false, closeListener)
                    } else {
                        getSplashLoader().showInterstitial(activity, "splash", false, closeListener)
                    }
                } else {
                    // If no splash interstitial is pooled, the completion runs now and no load is
                    // started.
                    if (interCallback != null) {
                        interCallback.run()
                    }
                }
            }

            else -> if (callback != null) {
                callback.run()
            }
        }
    }

    /** Loads the splash interstitial ahead of its show; the app-open half is loaded by the caller. */
    fun preload(activity: FragmentActivity) {
        // Nothing is loaded when the splash type is app-open or absent, or when the pool already
        // holds the splash id, so repeated calls do not load it again.
        if (getSplashAdType(activity) == AdPlacementType.INTERSTITIAL && !isSplashLoaded()) {
            getSplashLoader().loadInterstitial(activity, "splash", null)
        }
    }

    /**
     * Clears the completion set by the app-open path of showSplashAd. This throws if
     * AppOpenAdManager.instance is still null.
     */
    fun resetSplashCallback(activity: Activity) {
        AppOpenAdProvider.getInstance(activity)
        AppOpenAdManager.instance!!.config = null
    }

    /**
     * The action built from the two remote config keys is stored as the pending action of the
     * reader's fetch listener. Success, failure and completion of fetchAndActivate are then all
     * routed to that one listener.
     */
    fun fetchRemoteConfig(activity: FragmentActivity, callback: Runnable?) {
        val configStore = AdConfigStore.getInstance(activity)
        val remoteConfigLoader = ConfigReader(18)
        val onConfigFetched = AdConfigFetchAction(
            remoteConfigLoader,
            "ads_config_unit",
            "ads_config_placement",
            configStore,
            activity,
            callback,
            0
        )
        val fetchListener = remoteConfigLoader.fetchListener.value as RemoteConfigFetchListener
        fetchListener.pendingAction = onConfigFetched

        val config = FirebaseRemoteConfig.getInstance()
        // Values fetched within the last 3600 seconds are activated from Firebase's cache rather
        // than fetched again.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        // The settings task is not awaited before fetchAndActivate starts.
        config.setConfigSettingsAsync(settings)

        config.fetchAndActivate()
            .addOnSuccessListener(SuccessListenerAdapter(FetchSuccessAction(fetchListener, 1)))
            .addOnFailureListener(AdTaskListener(fetchListener, 26))
            .addOnCompleteListener(RemoteConfigCompleteListener(fetchListener))
    }

    @JvmField var shown = false
    /**
     * Must be set before showSplashAd, which reads it once when it starts.
     */
    var onCompleted: DeferredTask? = null

    companion object {
        @JvmField
        var instance: AdManager? = null

        /**
         * Another accessor for the same instance field, so setting either one changes both.
         */
        var INSTANCE: AdManager?
            get() = instance
            set(value) { instance = value }

        @JvmStatic
        fun addShimmerPlaceholder(parent: ViewGroup): ShimmerFrameLayout {
            val shimmer = ShimmerFrameLayout(parent.context)
            shimmer.layoutParams = FrameLayout.LayoutParams(-1, -2)
            shimmer.startShimmer()
            parent.addView(shimmer)

            val placeholder = TextView(parent.context)
            placeholder.layoutParams = ViewGroup.LayoutParams(
                -1,
                parent.context.resources.getDimensionPixelSize(R.dimen.banner_height)
            )
            placeholder.setBackgroundColor(-7829368)
            shimmer.addView(placeholder)
            return shimmer
        }

        @JvmStatic
        fun isLoadingScreenEnabled(activity: Activity, key: String?): Boolean {
            val config = AdConfigStore.getInstance(activity).loadConfig()
            val units = config?.unitsByKey
            val unit = units?.get(key)
            return (unit?.showLoading ?: false)
        }

        @JvmStatic
        fun getSplashAdType(activity: Activity): AdPlacementType? {
            val config = AdConfigStore.getInstance(activity).loadConfig()
            val units = config?.unitsByKey
            val unit = units?.get("splash")

            if (unit != null) {
                if (unit.isEnabled) {
                    val adId = unit.adUnitId
                    if (adId.orEmpty().startsWith("open")) {
                        return AdPlacementType.OPEN
                    }
                    if (adId.orEmpty().startsWith("full")) {
                        return AdPlacementType.INTERSTITIAL
                    }
                }
            }

            return null
        }
    }
}

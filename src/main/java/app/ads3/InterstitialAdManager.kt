/*
 * Loads and shows interstitial ads per placement, using the placement config to find a unit key
 * and its ordered list of ad units. loadInterstitial checks the placement and passes a copy of the
 * unit list to loadAdFromUnits. That method builds an ad for the first enabled unit and marks the
 * unit key in loadingKeys while the load runs. adsPool and loadingKeys are the shared state: a
 * unit key found in either one blocks another load for it. showInterstitial and
 * showDirectInterstitial gate on config flags and may first show a fullscreen native ad. They then
 * show the pooled ad for the unit key or fall back to showBackupInterstitial.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.ads.AdManagerConfigStore as AdConfigStore
import app.ads.AdUnit
import app.ads.admob.AdmobInterstitial
import app.ads.callback.AdLoadCallback
import app.ads.callback.FullscreenAd
import app.ads.mintegral.MintegralInterstitial
import app.ads.network.AdNetworkRegistry
import app.ads2.RunnableWrapper
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import com.screen.LoadingActivity
import kotlin.jvm.internal.a0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdManager(context: Context) {
    /**
     * Store resolved once from the constructor context; the methods also fetch a store from the
     * activity passed to them and read both.
     */
    val configStore: AdConfigStore
    /**
     * Loaded ads keyed by unit key, not placement key; a load is refused while the key is present,
     * so each unit key holds at most one pooled ad from this path.
     */
    @JvmField val adsPool: HashMap<String, FullscreenAd>
    /**
     * Unit keys with a load in flight, added in loadAdFromUnits before the network call.
     */
    @JvmField val loadingKeys: LinkedHashSet<String>
    /**
     * Unit key whose pooled ad showBackupInterstitial shows; while it is empty, every backup
     * attempt reports "No ad loaded".
     */
    @JvmField var backupUnitKey: String = ""
    @JvmField var showing: Boolean = false
    /**
     * Epoch millis of the last show, compared against the app-wide interval; at 0 the elapsed time
     * equals the current epoch time, so the first show is not held back.
     */
    @JvmField var lastShowTime: Long = 0

    init {
        configStore = LoaderHelper.getInstance(context)
        adsPool = HashMap<String, FullscreenAd>()
        loadingKeys = LinkedHashSet<String>()
    }

    /**
     * Every early exit runs listener, so the caller continues whether or not a load starts; a
     * missing placement counts as disabled.
     */
    fun loadInterstitial(activity: Activity, placementKey: String, listener: Runnable?) {
        Log.d("TAG::", "load $placementKey")
        val configStore = LoaderHelper.getInstance(activity)
        val config = configStore.loadConfig()
        var adUnits: List<AdUnit>?
        val placement = config?.units?.get(placementKey)
        val enable = placement?.enabled ?: false
        val unitKey = placement?.unitKey ?: ""
        if (!enable || unitKey.isEmpty()) {
            Log.d("TAG::", "load: $placementKey Placement not Enable")
            listener?.run()
            return
        }
        // Second gate, against the constructor-time store: with no config or with ads switched
        // off, nothing loads.
        val storeConfig = this.configStore.loadConfig()
        if (storeConfig == null || !this.configStore.isEnabled) {
            listener?.run()
            return
        }
        if (unitKey.isNotEmpty()) {
            val lists = storeConfig.lists
            adUnits = if (lists != null && (lists.containsKey(unitKey))) {
                val adUnitList = lists[unitKey]!!
                adUnitList

            } else null
        } else {
            adUnits = null
        }

        if (adUnits == null) {
            Log.d("TAG::", "load: $placementKey - empty collection ")
            listener?.run()
            return
        }
        // Copies into an ArrayList so the list passed down is mutable and separate from the
        // config's own list.
        val units = ArrayList(adUnits)
        if (units.isEmpty()) {
            Log.d("TAG::", "load: $placementKey - empty units ")
            listener?.run()
            return
        }

        // An already pooled unit key, or one with a load in flight, is not loaded again; two
        // placements sharing unit key "x" trigger a single load.
        if (adsPool.containsKey(unitKey)) {
            Log.d("TAG::", "load: $placementKey - pools containsKey ")
            listener?.run()
            return
        }
        if (loadingKeys.contains(unitKey)) {
            Log.d("TAG::", "load: $placementKey has unit $unitKey - Reject loading already in progress ")

            listener?.run()
            return
        }
        // PlacementLoadCallback receives the unit key, this manager and listener, which ties the
        // outcome back to this load.
        val callback = PlacementLoadCallback(unitKey, this, listener)
        loadAdFromUnits(activity, unitKey, units, callback)
    }


    fun loadAdFromUnits(
        activity: Activity,
        unitKey: String,
        adUnits: MutableList<AdUnit>,
        callback: AdLoadCallback?
    ) {
        // The first enabled unit is tried; the fallback callback moves on to the next ones
        val nextAd = adUnits.firstOrNull { it.enabled }
        // When no enabled unit is left, for example when every unit has enabled false, the chain
        // ends with a failure on callback.
        if (nextAd == null) {
            callback?.onAdFailedToLoad("load ads error, ad was not configured")
            return
        }
        // Only ADMOB and MINTEGRAL produce an ad; any other network leaves ad null and fails
        // below.
        val network = AdNetworkRegistry.resolve(nextAd.network)
        var ad: FullscreenAd? = null
        val unitId = nextAd.unitId

        if (network == AdNetwork.ADMOB) {
            // When isTestMode is set, a fixed test unit id replaces the configured unitId.
            ad = if (a0_2.j!!.isTestMode) {
                AdmobInterstitial("ca-app-pub-3940256099942544/1033173712")
            } else {
                AdmobInterstitial(unitId)
            }
        } else if (network == AdNetwork.MINTEGRAL) {
            ad = if (a0_2.j!!.isTestMode) {
                MintegralInterstitial("290653", "462374")
            } else {
                // Two ids are passed: fallbackId, or a fixed default when it is null, goes first,
                // and unitId goes second.
                val placementId = nextAd.fallbackId ?: "290653"
                MintegralInterstitial(placementId, unitId)
            }
        }
        if (ad == null) {
            callback?.onAdFailedToLoad("load ads error, Ad was not configured")
            return
        }
        // The key is marked before loading so a concurrent loadInterstitial for the same unit key
        // is refused; the contains check stops later calls for fallback units from adding it
        // again.
        if (!loadingKeys.contains(unitKey)) {
            loadingKeys.add(unitKey)
            Log.d("TAG::", "loadAdsByUnitKey: add $unitKey to loading queue")
        }
        // FallbackLoadCallback gets the full list and the unit just tried, so it can move on to
        // the next units.
        val listener = FallbackLoadCallback(callback, adUnits, nextAd, this, activity, unitKey)
        ad.load(activity, listener)
    }

    fun showInterstitial(
        activity: Activity,
        key: String,
        showEvenLoading: Boolean,
        next: RunnableWrapper
    ) {
        Log.d("InterstitialAds", "show $key")
        val manager = LoaderHelper.getInstance(activity)
        val config = manager.loadConfig()
        val placement = config?.units?.get(key)
        val configStore = this.configStore.loadConfig()
        // The minimum gap between shows comes from the store's banner.intervalSeconds, default 30
        // s, giving 30000 ms. The placement interval defaults to 1 s (1000 ms) and only feeds the
        // loading delay.
        val appInterval = ((configStore?.banner?.intervalSeconds) ?: 30) * 1000L
        val interval = 1000L * (placement?.intervalSeconds ?: 1)
        val delay = placement?.delayed ?: false
        val enable = placement?.enabled ?: false
        val unitKey = placement?.unitKey ?: ""
        val isEnabled = manager.isEnabled

        if (!isEnabled) {
            next.run()
            return
        }
        if ((!enable) || unitKey.isEmpty()) {
            next.run()
            return
        }

        // Example: with appInterval 30000 and the last show 10 s ago, delta is 10000, which is
        // below 30000, so no ad is shown and next runs at once.
        val lastShow = lastShowTime
        val delta = System.currentTimeMillis() - lastShow
        if (delta < appInterval) {
            next.run()
            return
        }
        // If the placement's loadKey already has a loaded native ad, that ad is shown first; the
        // interstitial path below still runs and receives isAdLoaded.
        val isAdLoaded = canShowAd(activity, key)
        if (isAdLoaded) {
            prepareAdsForShow(activity, key, next)
        }
        if (adsPool.containsKey(unitKey)) {
            Log.d("TAG::", "show: adsPool contain key $unitKey ")
            val interstitialAd = adsPool[unitKey]
            if (interstitialAd == null) {
                next.run()
                return
            }
            // The delay, loading screen and show run in a coroutine on the main thread, so this
            // method returns before the ad appears.
            GlobalScope.launch(
                Dispatchers.Main,
                block = { loadingScreenCoroutine(delay, interval, activity, interstitialAd, this@InterstitialAdManager, isAdLoaded, next, unitKey, showEvenLoading, key) }
            )

        } else {
            // With no pooled ad for the unit key, the placement is re-read and the backup unit is
            // tried if the placement is enabled.
            val contain = LoaderHelper.getInstance(activity).loadConfig()
            val bool = contain?.units?.get(key)?.enabled ?: false
            if (bool) {
                Log.d("TAG::", "showBackup: ")
                showBackupInterstitial(activity, isAdLoaded, next)
            } else {
                Log.d("TAG::", "no ads loaded: ")
                // When a native ad was already shown, a dismiss event is posted on the event bus
                // instead of running next directly.
                if (isAdLoaded) {
                    EventDispatcher.getDefault().post(OnInterstitialAdDismiss())
                } else {
                    next.run()
                }
            }
        }
    }

    /**
     * Every path that shows nothing reports through InterstitialDismissListener.onAdDismissed with
     * a reason; delay and interval come from the "full_backup" placement, not from the caller's
     * placement.
     */
    fun showBackupInterstitial(
        activity: Activity,
        showInterstitialDismiss: Boolean,
        runnable: Runnable?
    ) {
        val didShown = InterstitialDismissListener(activity, showInterstitialDismiss, runnable)
        Log.d("InterstitialAds", "showBackupInterstitialInNeed")
        if (backupUnitKey.isNotEmpty() && (adsPool.containsKey(backupUnitKey))) {
            Log.d("InterstitialAds", "showBackupInterstitialInNeed success " + backupUnitKey)
            val manager = LoaderHelper.getInstance(activity)
            val config = manager.loadConfig()
            val placement = config?.units
            val interstitialAd = adsPool[backupUnitKey]
            if (interstitialAd == null) {
                didShown.onAdDismissed("No ad loaded")
                return
            }
            val placementInfor = placement?.get("full_backup")
            val delay = placementInfor?.delayed ?: false
            val interval = (placementInfor?.intervalSeconds ?: 1) * 1000L
            val configStore = this.configStore.loadConfig()
            val appInterval = ((configStore?.banner?.intervalSeconds) ?: 30) * 1000L
            val lastShow = lastShowTime
            val delta = System.currentTimeMillis() - lastShow
            // Same app-wide interval gate as showInterstitial, using >=, so exactly appInterval
            // elapsed is allowed.
            if (delta >= appInterval) {
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = { LoadingScreenAction(delay, interval, activity, interstitialAd, this@InterstitialAdManager, showInterstitialDismiss, didShown).run() }
                )
            } else {
                didShown.onAdDismissed("Interval does not matches")
            }
            return
        }
        didShown.onAdDismissed("No ad loaded")
    }

    /**
     * Unlike showInterstitial, this method has no app-wide interval check. A missing placement
     * falls back to PlacementDefaults.EMPTY, and the remaining checks run inside a main-thread
     * coroutine.
     */
    fun showDirectInterstitial(activity: Activity, key: String, showEvenLoading: Boolean, next: RunnableWrapper) {
        Log.d("InterstitialAds", "show direct $key")
        val manager = LoaderHelper.getInstance(activity)
        val config = manager.loadConfig()
        val placement = config?.units?.getOrDefault(key, PlacementDefaults.EMPTY)
        val interval = 1000L * (placement?.intervalSeconds ?: 1)
        val delay = placement?.delayed ?: false
        val enable = placement?.enabled ?: false
        val isAdLoaded = canShowAd(activity, key)
        if (isAdLoaded) {
            prepareAdsForShow(activity, key, next)
        }
        GlobalScope.launch(Dispatchers.Main) {
            val isEnabled = LoaderHelper.getInstance(activity).isEnabled
            // With ads switched off, any open loading screen (request code 1001) is closed before
            // moving on.
            if (!isEnabled) {
                if (LoadingScreenState.isShowing) {
                    LoadingScreenState.isShowing = false
                    activity.finishActivity(1001)
                }
                next.run()
                return@launch
            }
            val unitKey = placement?.unitKey ?: ""
            if ((!enable) || unitKey.isEmpty()) {
                next.run()
                return@launch
            }
            // The loading screen is started only once, guarded by LoadingScreenState.isShowing,
            // and then the coroutine suspends for interval ms, default 1000.
            if (delay) {
                if ((interval > 0)) {
                    // Show the loading screen (request code 1001) while waiting
                    if (!LoadingScreenState.isShowing) {
                        LoadingScreenState.isShowing = true
                        activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
                    }
                    delay(interval)
                }
            }
            if (adsPool.containsKey(unitKey)) {
                val interstitialAd = adsPool[unitKey]
                if (interstitialAd == null) {
                    next.run()
                    return@launch
                }
                // AdShowCallback receives the unit key, isAdLoaded and showEvenLoading along with
                // next.
                interstitialAd.show(activity, AdShowCallback(this@InterstitialAdManager, activity, isAdLoaded, next, unitKey, showEvenLoading))
            } else {
                // Without a pooled ad, the backup is tried, then any loading screen left open by
                // the delay step is closed.
                showBackupInterstitial(activity, isAdLoaded, next)
                if (LoadingScreenState.isShowing) {
                    LoadingScreenState.isShowing = false
                    activity.finishActivity(1001)
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun canShowAd(activity: Activity, key: String): Boolean {
            val configStore = LoaderHelper.getInstance(activity)
            if (!configStore.isEnabled) {
                return false
            }
            val config = configStore.loadConfig()
            val unit = config?.units?.get(key)
            val placementKey = unit?.loadKey ?: ""
            val enable = unit?.enabled ?: false
            if (!enable || placementKey.isEmpty()) {
                return false
            }
            if (AdManager.INSTANCE == null) {
                AdManager.INSTANCE = AdManager(activity)
            }
            return AdManager.INSTANCE!!.isPlacementLoaded(placementKey)
        }

        @JvmStatic
        fun prepareAdsForShow(activity: Activity, placement: String, next: RunnableWrapper) {
            val config = LoaderHelper.getInstance(activity).loadConfig()
            val placementKey = config?.units?.get(placement)?.loadKey ?: ""

            val loader = FullscreenNativeAdLoader(activity, placementKey)
            val context = loader.context
            val configStore = LoaderHelper.getInstance(context)
            val configPlacement = configStore.loadConfig()
            val placementName = loader.placementKey
            val unit = configPlacement?.units?.get(placementName)
            val enable = unit?.enabled ?: false
            var isAdLoaded = false
            if (enable) {
                if (AdManager.INSTANCE == null) {
                    AdManager.INSTANCE = AdManager(context)
                }
                isAdLoaded = AdManager.INSTANCE!!.isPlacementLoaded(placementName)
            }
            if (!isAdLoaded) {
                return
            }
            // next reaches the native ad through RunnableAdCallback, while the calling method
            // still goes on to the interstitial path.
            loader.show(activity, RunnableAdCallback(next))
        }
    }
}

/*
 * Loads rewarded ads per placement, following the same path as interstitial loading but for AdMob
 * only. loadRewardedAd resolves the placement's unit key and unit list and reports each rejection
 * to a RewardAdCallback with a reason, instead of running a listener. It then calls
 * loadRewardedUnit with a CachingAdCallback bound to this loader and the unit key.
 * loadRewardedUnit takes the first enabled unit, marks the unit key in loadingKeys and starts
 * RewardedAd.load, with a FallbackAdCallback attached to the ad for the remaining units.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdManagerConfigStore as AdConfigStore
import app.ads.AdUnit
import app.ads.admob.AdmobRequestBuilder
import app.ads.admob.AdmobRewarded
import app.ads.admob.RewardedLoadCallback
import app.ads.callback.RewardedAdvertisement
import app.ads.callback.RewardedCallback
import app.ads.network.AdNetworkRegistry
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.a0_2

class RewardedAdLoader(context: Context) {
    val configStore: AdConfigStore
    /**
     * Loaded rewarded ads keyed by unit key; a present key makes loadRewardedAd refuse with "Ads
     * already loaded".
     */
    @JvmField val adsPool: HashMap<String, RewardedAdvertisement>
    @JvmField val loadingKeys: LinkedHashSet<String>

    init {
        this.configStore = LoaderHelper.getInstance(context)
        this.adsPool = HashMap<String, RewardedAdvertisement>()
        this.loadingKeys = LinkedHashSet<String>()
    }

    fun loadRewardedAd(activity: Activity, placementKey: String, listener: Runnable?) {
        // All failures go through this one callback built from listener, so the caller hears back
        // on every early exit.
        val callback = RewardAdCallback(listener)
        Log.d("TAG::", "reward load: $placementKey")
        val configStore = LoaderHelper.getInstance(activity)
        val config = configStore.loadConfig()
        val placement = config?.units?.get(placementKey)
        val enable = placement?.enabled ?: false
        val unitKey = placement?.unitKey ?: ""
        if (!enable || unitKey.isEmpty()) {
            Log.d("TAG::", "load: $placementKey Placement not Enable")
            callback.onAdFailedToLoad("Placement not Enable")
            return
        }
        val storeConfig = this.configStore.loadConfig()
        var adUnits: List<AdUnit>?
        if (storeConfig == null || !this.configStore.isEnabled) {
            callback.onAdFailedToLoad("load ad error, Ads does not config")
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
            callback.onAdFailedToLoad("load ad error, Ads collection was not found")
            return
        }

        // Copied into a mutable ArrayList, separate from the config's list, before being passed
        // down.
        val units = ArrayList(adUnits)
        if (units.isEmpty()) {
            callback.onAdFailedToLoad("load ad error, Ads units is empty")
            return
        }
        if ((adsPool.containsKey(unitKey))) {
            callback.onAdFailedToLoad("load add error, Ads already loaded")
            return
        }
        // A load already in flight for this unit key is refused rather than started twice.
        if ((loadingKeys.contains(unitKey))) {
            Log.d("TAG::", "load: $placementKey has unit $unitKey - Reject loading already in progress ")
            callback.onAdFailedToLoad("load add error, loading already in progress")
            return
        }
        // CachingAdCallback receives this loader, the unit key and callback, which ties the
        // outcome to this unit key.
        loadRewardedUnit(activity, unitKey, units, CachingAdCallback(this, unitKey, callback))
    }

    fun loadRewardedUnit(activity: Activity, key: String, adUnits: MutableList<AdUnit>, unitCallback: RewardedCallback?) {
        val nextAd = adUnits.firstOrNull { it.enabled }
        if (nextAd == null) {
            unitCallback?.onAdFailedToLoad("Ad was not configured")
            return
        }
        val network = AdNetworkRegistry.resolve(nextAd.network)
        var ad: AdmobRewarded? = null
        // Only ADMOB units build an ad, and with isTestMode set a fixed test id replaces unitId;
        // any other network fails below.
        if (network == AdNetwork.ADMOB) {
            val placementId = nextAd.unitId
            val value = if (a0_2.j!!.isTestMode) {
                "ca-app-pub-3940256099942544/5224354917"
            } else {
                placementId
            }
            ad = AdmobRewarded(value)
        }
        if (ad == null) {
            unitCallback?.onAdFailedToLoad("Ad was not configured")
            return
        }
        // The key is marked before the request so concurrent loads for the same unit key are
        // refused.
        if ((!(loadingKeys.contains(key)))) {
            loadingKeys.add(key)
            Log.d("TAG::", "loadAdsByUnitKey: add " + key + " to loading queue")
        }
        val listener = FallbackAdCallback(unitCallback, adUnits, nextAd, this, activity, key)
        // FallbackAdCallback is set on the ad rather than passed to the load call; it gets the
        // full list and the unit just tried so it can move on to the next units.
        ad.callback = listener

        val adId = ad.adUnitId ?: return
        val adRequest = AdmobRequestBuilder().build()
        val callback = RewardedLoadCallback(ad, activity)
        // The request goes through the Google Mobile Ads RewardedAd API, and RewardedLoadCallback,
        // which holds the ad and activity, receives the result.
        RewardedAd.load(activity, adId, adRequest, callback)
    }
}

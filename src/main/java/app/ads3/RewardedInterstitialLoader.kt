/*
 * Starts a rewarded interstitial load for the first enabled unit of a given list, for AdMob only,
 * using the placement string as the loading key. The placement is added to loadingKeys before the
 * request. A ListAdLoadListener holding the full list and the unit tried is passed to
 * RewardedInterstitialLoadCallback for the RewardedInterstitialAd.load call.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdManagerConfigStore as AdConfigStore
import app.ads.AdUnit
import app.ads.admob.AdUnitHolder
import app.ads.admob.RewardedInterstitialLoadCallback
import app.ads.callback.RewardedAdvertisement
import app.ads.callback.RewardedInterstitialCallback
import app.ads.network.AdNetworkRegistry
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlin.jvm.internal.a0_2

class RewardedInterstitialLoader(context: Context) {
    val configStore: AdConfigStore = LoaderHelper.getInstance(context)
    @JvmField val adsPool: HashMap<String, RewardedAdvertisement> = HashMap<String, RewardedAdvertisement>()
    @JvmField val loadingKeys: LinkedHashSet<String> = LinkedHashSet<String>()

    fun loadRewardedInterstitial(
        activity: Activity,
        placement: String,
        adUnits: MutableList<AdUnit>,
        callback: RewardedInterstitialCallback?
    ) {
        // With no enabled unit, the callback gets "Ad was not configured" and the run block
        // returns from the whole function.
        val nextAd = adUnits.firstOrNull { it.enabled } ?: run {
            callback?.onAdFailedToLoad("Ad was not configured")
            return
        }
        val network = AdNetworkRegistry.resolve(nextAd.network)
        var ad: AdUnitHolder? = null
        if (network == AdNetwork.ADMOB) {
            val placementId = nextAd.unitId
            // With isTestMode set, a fixed test id replaces the configured unitId; non-ADMOB
            // networks leave ad null and fail below.
            ad = if (a0_2.j!!.isTestMode) {
                AdUnitHolder("ca-app-pub-3940256099942544/5354046379")
            } else {
                AdUnitHolder(placementId)
            }
        }
        if (ad == null) {
            callback?.onAdFailedToLoad("Ad was not configured")
            return
        }
        // Keyed by the placement argument; the contains check avoids a second add when fallback
        // units are tried with the same key.
        if (!loadingKeys.contains(placement)) {
            loadingKeys.add(placement)
            Log.d("TAG::", "loadAdsByUnitKey: add $placement to loading queue")
        }
        val listener = ListAdLoadListener(callback, adUnits, nextAd, this, activity, placement)
        val adRequest = AdRequest.Builder().build()
        val loadCallback = RewardedInterstitialLoadCallback(ad, listener, activity)
        RewardedInterstitialAd.load(activity, ad.adUnitId, adRequest, loadCallback)
    }
}

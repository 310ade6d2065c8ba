/*
 * Completes one keyed rewarded-interstitial load for RewardedInterstitialLoader. A loaded holder
 * is stored in the loader's adsPool under the key. Either outcome removes the key from
 * loadingKeys, and the optional callback is told the result.
 */
package app.ads3;

import java.util.HashMap;

import app.ads.callback.RewardedInterstitialCallback;
import app.ads.admob.AdUnitHolder;

public final  class CachedAdLoadListener implements RewardedInterstitialCallback {
    public final RewardedInterstitialLoader cache;
    public final String key;
    public final RewardedInterstitialCallback callback;

    public CachedAdLoadListener(
            RewardedInterstitialLoader cache,
            String key,
            RewardedInterstitialCallback callback
    ) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final  void onAdLoaded(AdUnitHolder holder) {
        RewardedInterstitialLoader cache = this.cache;
        HashMap adsPool = cache.adsPool;
        String key = this.key;
        adsPool.put(key, holder);
        // The pool is filled before the key leaves loadingKeys, and both happen before the
        // callback runs.
        cache.loadingKeys.remove(key);
        RewardedInterstitialCallback callback = this.callback;
        if (callback != null) callback.onLoaded(holder);
    }

    @Override
    public final  void onAdFailedToLoad(String reason) {
        RewardedInterstitialCallback callback = this.callback;
        // On failure the order is reversed: the callback runs before the key is removed from
        // loadingKeys.
        if (callback != null) callback.onFailed(reason);
        cache.loadingKeys.remove(key);
    }
}

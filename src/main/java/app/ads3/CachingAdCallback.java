/*
 * Stores a loaded rewarded ad in the loader's adsPool under its key, clears that key from
 * loadingKeys whether the load succeeds or fails, and passes the outcome on to an optional
 * callback.
 */
package app.ads3;

import app.ads.admob.AdmobRewarded;
import app.ads.callback.RewardedCallback;

public final class CachingAdCallback implements RewardedCallback {

    public final RewardedAdLoader cache;
    public final String key;
    public final RewardedCallback callback;

    public CachingAdCallback(RewardedAdLoader cache, String key, RewardAdCallback callback) {
        this.cache = cache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(String reason) {
        if (callback != null) {
            callback.onAdFailedToLoad(reason);
        }

        cache.loadingKeys.remove(key);
    }

    @Override
    public void onAdLoaded(AdmobRewarded admobRewarded) {

        // The ad is pooled before the callback runs, so the callback can already find it under the
        // key.
        cache.adsPool.put(key, admobRewarded);
        cache.loadingKeys.remove(key);
        if (callback != null) {
            callback.onAdLoaded(admobRewarded);
        }
    }
}

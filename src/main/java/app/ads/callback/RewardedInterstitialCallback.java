package app.ads.callback;

import app.ads.admob.AdUnitHolder;

/**
 * Hears how a rewarded interstitial load ends. Callers also spell these onFailed/onLoaded; those
 * forward here.
 */
public interface RewardedInterstitialCallback {
    void onAdFailedToLoad(String reason);

    void onAdLoaded(AdUnitHolder holder);

    default void onFailed(String reason) {
        onAdFailedToLoad(reason);
    }

    default void onLoaded(AdUnitHolder holder) {
        onAdLoaded(holder);
    }
}

package app.ads.callback;

import app.ads.admob.AdmobRewarded;

/**
 * Hears how a rewarded ad load ends. Callers also spell these onFailed/onLoaded; those forward
 * here.
 */
public interface RewardedCallback {
    void onAdFailedToLoad(String reason);

    void onAdLoaded(AdmobRewarded ad);

    default void onFailed(String reason) {
        onAdFailedToLoad(reason);
    }

    default void onLoaded(AdmobRewarded ad) {
        onAdLoaded(ad);
    }
}

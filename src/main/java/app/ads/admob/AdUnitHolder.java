package app.ads.admob;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ads.callback.RewardedAdvertisement;

/**
 * Carries an ad unit id and, once RewardedInterstitialLoadCallback has loaded it, the ad; it is
 * the reported result of a rewarded interstitial load.
 */
public final class AdUnitHolder implements RewardedAdvertisement {
    public final String adUnitId;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public AdUnitHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

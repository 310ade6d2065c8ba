/*
 * Holds one rewarded ad unit; RewardedLoadCallback fills rewardedAd and reports through callback,
 * which it reads at that moment.
 */
package app.ads.admob;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.callback.RewardedAdvertisement;
import app.ads.callback.RewardedCallback;

public final class AdmobRewarded implements RewardedAdvertisement {
    public RewardedAd rewardedAd;
    public RewardedCallback callback;
    public final String adUnitId;

    public AdmobRewarded(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

/*
 * Turns a rewarded interstitial load result into calls on a ListAdLoadListener, which is kept
 * through its RewardedInterstitialCallback interface. On success the holder is filled before the
 * listener runs, so the listener can read the ad from the holder it receives. On failure only the
 * error message is passed on, and the holder is left as it was.
 */
package app.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.ads.callback.RewardedInterstitialCallback;

import app.ads3.ListAdLoadListener;

/**
 * Stores a loaded ad in its AdUnitHolder, attaches a paid-event listener and reports the
 * holder.
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialCallback callback;
    public final Activity activity;
    public final AdUnitHolder owner;

    /**
     * The listener is assigned to a RewardedInterstitialCallback field, so ListAdLoadListener must
     * implement that interface.
     */
    public RewardedInterstitialLoadCallback(AdUnitHolder adUnitHolder, ListAdLoadListener listAdLoadListener, Activity activity) {
        this.owner = adUnitHolder;
        this.callback = listAdLoadListener;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        RewardedInterstitialCallback rewardedInterstitialCallback = this.callback;
        if (rewardedInterstitialCallback != null) {
            rewardedInterstitialCallback.onFailed(loadAdError.getMessage());
        }
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd);
        AdUnitHolder adUnitHolder = this.owner;
        adUnitHolder.rewardedInterstitialAd = rewardedInterstitialAd;
        rewardedInterstitialAd.setOnPaidEventListener(new AdmobEventListener(28, rewardedInterstitialAd, this.activity));
        RewardedInterstitialCallback rewardedInterstitialCallback = this.callback;
        // With a null callback the holder is still filled and the paid-event listener is still
        // attached.
        if (rewardedInterstitialCallback != null) {
            rewardedInterstitialCallback.onLoaded(adUnitHolder);
        }
    }
}

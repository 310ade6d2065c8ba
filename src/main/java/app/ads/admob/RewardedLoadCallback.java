/*
 * Finishes an AdmobRewarded load. Success stores the ad, attaches a paid-event listener tied to
 * the activity and reports the owner. Failure clears the stored ad and reports the error message.
 */
package app.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.callback.RewardedCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Activity activity;
    public final AdmobRewarded owner;

    public RewardedLoadCallback(AdmobRewarded admobRewarded, Activity activity) {
        this.owner = admobRewarded;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdmobRewarded admobRewarded = this.owner;
        // The ad is cleared so that no ad from an earlier load stays in the owner after a failed
        // one.
        admobRewarded.rewardedAd = null;
        RewardedCallback rewardedCallback = admobRewarded.callback;
        if (rewardedCallback != null) {
            rewardedCallback.onFailed(loadAdError.getMessage());
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdmobRewarded admobRewarded = this.owner;
        admobRewarded.rewardedAd = rewardedAd;
        AdmobEventListener paidListener = new AdmobEventListener(27, rewardedAd, this.activity);
        rewardedAd.setOnPaidEventListener(paidListener);
        // The callback is read from the owner when the result arrives, so it must be set before
        // the load starts.
        RewardedCallback rewardedCallback = admobRewarded.callback;
        if (rewardedCallback != null) {
            rewardedCallback.onLoaded(admobRewarded);
        }
    }
}

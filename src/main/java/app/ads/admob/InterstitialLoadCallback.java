/*
 * Finishes an AdmobInterstitial load. Success stores the ad in the owner, attaches a paid-event
 * listener tied to the activity and reports the owner. Failure clears the owner's ad and reports
 * the error message.
 */
package app.ads.admob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.callback.AdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final AdmobInterstitial owner;

    public InterstitialLoadCallback(AdmobInterstitial admobInterstitial, Activity activity) {
        this.owner = admobInterstitial;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdmobInterstitial", "onAdsFailed " + this + " - " + this.owner.adUnitId);
        // Clearing the ad makes a later show report "Ad not loaded" instead of playing an ad left
        // over from an earlier load.
        this.owner.ad = null;
        AdLoadCallback adLoadCallback = this.owner.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onFailed(loadAdError.getMessage());
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("AdmobInterstitial", "onAdsLoaded " + this + " " + this.owner.adUnitId);
        AdmobInterstitial admobInterstitial = this.owner;
        admobInterstitial.ad = interstitialAd;
        AdmobEventListener paidListener = new AdmobEventListener(25, interstitialAd, this.activity);
        interstitialAd.setOnPaidEventListener(paidListener);
        // The callback is read from the owner only now, so the one saved by the latest load call
        // is the one that receives the result.
        AdLoadCallback adLoadCallback = admobInterstitial.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onLoaded(admobInterstitial);
        }
    }
}

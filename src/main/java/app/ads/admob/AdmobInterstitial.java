/*
 * Wraps one interstitial ad unit. load saves the caller's callback and asks the SDK for an ad, and
 * InterstitialLoadCallback then stores the ad in the ad field and reports through that saved
 * callback. show plays the stored ad after attaching a FullScreenCallback and saving the show
 * listener, or reports "Ad not loaded" when there is no unit id or no ad.
 */
package app.ads.admob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.callback.AdListener2;
import app.ads.callback.AdLoadCallback;
import app.ads.callback.FullscreenAd;

import app.ads2.FullScreenCallback;


public final class AdmobInterstitial implements FullscreenAd {
    public final String adUnitId;
    public InterstitialAd ad;
    public AdListener2 showCallback;
    public AdLoadCallback callback;

    public AdmobInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public FullscreenAd load(Activity activity, AdLoadCallback adLoadCallback) {
        Log.d("AdmobInterstitial", "Load ads " + this + " " + this.adUnitId);
        // The callback is saved first because the load callback reads it from this object when the
        // result arrives.
        this.callback = adLoadCallback;
        String adUnitId = this.adUnitId;
        // With no unit id no request is made and the saved callback is never called, though this
        // object is still returned.
        if (adUnitId != null) {
            InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, activity);
            InterstitialAd.load(activity, adUnitId, new AdmobRequestBuilder().build(), interstitialLoadCallback);
        }
        return this;
    }

    @Override
    public void show(Activity activity, AdListener2 adListener2) {
        String adUnitId = this.adUnitId;
        if (adUnitId == null || this.ad == null) {
            adListener2.onShowFailed("Ad not loaded");
            return;
        }
        this.showCallback = adListener2;
        InterstitialAd interstitialAd2 = this.ad;
        if (interstitialAd2 != null) {
            interstitialAd2.setFullScreenContentCallback(new FullScreenCallback(this, activity));
        }
        InterstitialAd interstitialAd = this.ad;
        interstitialAd.show(activity);
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven
 * Central does not serve. A load serves a plain blank ad at once (or "no fill" with the
 * ads.noFill setting, see StandInAds).
 */
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StandInAds;

/** A blank rewarded interstitial (the app only loads it). */
public class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        if (StandInAds.noFill()) {
            loadCallback.onAdFailedToLoad(LoadAdError.noFill());
        } else {
            loadCallback.onAdLoaded(new RewardedInterstitialAd());
        }
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
    }
}

/*
 * Handles an interstitial show that needs no ad-manager bookkeeping. Every event clears the
 * loading screen if LoadingScreenState marks it as showing. Failure and close then end the flow
 * the same way: either an OnInterstitialAdDismiss is posted on the default EventBus, or
 * onDismissed runs.
 */
package app.ads3;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import app.ads.callback.AdListener2;

public final  class InterstitialDismissListener implements AdListener2 {
    public final Activity activity;
    public  final boolean showInterstitialDismiss;
    public final Runnable onDismissed;

    public InterstitialDismissListener(Activity activity,  boolean showInterstitialDismiss, Runnable onDismissed) {
        this.activity = activity;
        this.showInterstitialDismiss = showInterstitialDismiss;
        this.onDismissed = onDismissed;
    }

    @Override
    public final  void onAdFailed(String reason) {
       Activity activity = this.activity;
        // finish the activity started with request code 1001 while the flag is set
        if (LoadingScreenState.isShowing) {
            // The static flag is cleared before finishActivity, so only the first of these
            // callbacks finishes the activity.
            LoadingScreenState.isShowing = false;
            activity.finishActivity(1001);
        }
        // Failure ends exactly like a close, so the caller gets one continuation whether or not
        // the ad appeared.
        if (showInterstitialDismiss) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
        }else{
            if (onDismissed != null) onDismissed.run();
        }
    }

    @Override
    public final  void onAdShown(AdNetwork source) {
        Activity activity = this.activity ;
        if (LoadingScreenState.isShowing) {
            LoadingScreenState.isShowing = false;
            activity.finishActivity(1001);
        }
    }

    @Override
    public final  void onAdClosed(AdNetwork source) {
        Activity activity = this.activity ;
        if (LoadingScreenState.isShowing) {
            LoadingScreenState.isShowing = false;
            activity.finishActivity(1001);
        }
        if (showInterstitialDismiss) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
        }else{
            if (onDismissed != null) onDismissed.run();
        }
    }
}

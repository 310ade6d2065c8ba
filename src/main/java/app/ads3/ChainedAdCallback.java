/*
 * Wraps another AdListener2 for the manager's backup interstitial, mirrors the ad's state into
 * adManager.showing and forwards events to the delegate. With dismissAd set, failure and close
 * post OnInterstitialAdDismiss on the default EventBus instead of reaching the delegate. A shown
 * event reaches the delegate in both cases. Once shown, the backup unit is removed from the pool
 * and loaded again under backupUnitKey with a null listener.
 */
package app.ads3;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import app.ads.callback.AdListener2;

public final  class ChainedAdCallback implements AdListener2 {

    public final InterstitialAdManager adManager;
    public final boolean dismissAd;
    public final AdListener2 delegate;
    public final Activity activity;

    public ChainedAdCallback(
            InterstitialAdManager adManager,
            boolean dismissAd,
            AdListener2 delegate,
            Activity activity
    ) {
        this.adManager = adManager;
        this.dismissAd = dismissAd;
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public final  void onAdFailed(String reason) {
        adManager.showing = false;

        if (dismissAd) {
           org.greenrobot.eventbus.EventBus.getDefault()
                    .post(new OnInterstitialAdDismiss());
        } else {
            if (delegate != null) {
                delegate.onAdFailed(reason);
            }
        }
    }

    @Override
    public final  void onAdShown(AdNetwork source) {
        AdListener2 delegate = this.delegate;
        // The delegate hears onAdShown before showing is set and before the pool entry is removed.
        if (delegate != null) {
            delegate.onAdShown(source);
        }
        adManager.showing = true;
        adManager.adsPool.remove(adManager.backupUnitKey);
        // show ad cũ xong reload ngầm
        adManager.loadInterstitial(activity, adManager.backupUnitKey, null);
    }

    @Override
    public final  void onAdClosed(AdNetwork source) {
        // Always update the last show time
        adManager.lastShowTime = System.currentTimeMillis();
        // Mark ad as not showing
        adManager.showing = false;

        // Unlike onAdShown, the delegate is skipped here when dismissAd is true, so it never hears
        // about the close.
        if (dismissAd) {
            org.greenrobot.eventbus.EventBus.getDefault()
                    .post(new OnInterstitialAdDismiss());
        } else {
            if (delegate != null) {
                delegate.onAdClosed(source);
            }
        }
    }
}

/*
 * Follows one interstitial show for InterstitialAdManager and keeps the manager's showing flag in
 * step with the ad. Each event also clears the loading screen started with request code 1001. A
 * shown ad leaves the manager's pool under its key and, when reload is set, is loaded again under
 * the same key. A failure hands off to the manager's backup interstitial. A close stamps
 * lastShowTime and then either posts OnInterstitialAdDismiss on the default EventBus or runs
 * onDismissed.
 */
package app.ads3;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import java.util.HashMap;

import app.ads.callback.AdListener2;

public final  class AdShowCallback implements AdListener2 {
    public final InterstitialAdManager adManager;
    public final Activity activity;
    /**
     * When true, close posts an event instead of running onDismissed.
     */
    public final boolean showDismissAd;
    public final Runnable onDismissed;
    public final String key;
    public final boolean reload;

    public AdShowCallback(
            InterstitialAdManager adManager,
            Activity activity,
            boolean showDismissAd,
            Runnable onDismissed,
            String key,
            boolean reload
    ) {
        this.adManager = adManager;
        this.activity = activity;
        this.showDismissAd = showDismissAd;
        this.onDismissed = onDismissed;
        this.key = key;
        this.reload = reload;
    }

    @Override
    public final  void onAdFailed(String reason) {
        adManager.showing = false;
        Activity activity = this.activity;
        if (LoadingScreenState.isShowing) {
            LoadingScreenState.isShowing = false;
            activity.finishActivity(1001);
        }
        // This method never runs onDismissed itself; it passes showDismissAd and onDismissed
        // unchanged to the backup show.
        adManager.showBackupInterstitial(activity, showDismissAd, onDismissed);
    }

    @Override
    public final  void onAdShown(AdNetwork source) {
        adManager.showing = true;
        HashMap adsPool = adManager.adsPool;
        // The pool entry is dropped as soon as the ad is on screen, before any reload under the
        // same key, and the reload passes null as its listener.
        adsPool.remove(key);
        if (reload) {
            adManager.loadInterstitial(
                    activity,
                    key,
                    null
            );
        }
        if (LoadingScreenState.isShowing) {
            LoadingScreenState.isShowing = false;
            activity.finishActivity(1001);
        }
    }

    @Override
    public final  void onAdClosed(AdNetwork source) {
        // lastShowTime is set only here, not on show or failure.
        adManager.lastShowTime = System.currentTimeMillis();
        adManager.showing = false;
        Activity activity = this.activity;
        if (LoadingScreenState.isShowing) {
            LoadingScreenState.isShowing = false;
            activity.finishActivity(1001);
        }
        if (showDismissAd) {
            org.greenrobot.eventbus.EventBus.getDefault()
                    .post(new OnInterstitialAdDismiss());
        } else {
            if (onDismissed != null) {
                onDismissed.run();
            }
        }
    }

}

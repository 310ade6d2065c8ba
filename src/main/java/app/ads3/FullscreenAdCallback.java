/*
 * Tracks one interstitial show for InterstitialAdManager, keeping its showing flag, lastShowTime
 * and adsPool in step with the ad's lifecycle. A show failure falls back to showBackupInterstitial
 * with the same dismissal settings. A successful show drops the pooled ad and may start loading
 * the next placement. Closing either posts an EventBus event or runs onDismissed.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;

import app.ads.callback.AdListener2;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import org.greenrobot.eventbus.EventBus;

import runtime.Intrinsics;

public final class FullscreenAdCallback implements AdListener2 {
    public final InterstitialAdManager owner;
    public final Activity activity;
    /**
     * When true, closing posts OnInterstitialAdDismiss instead of running onDismissed; the two are
     * never both done.
     */
    public final boolean dismissed;
    public final Runnable onDismissed;
    public final String placementKey;
    public final boolean loadNext;
    public final String nextPlacementKey;

    public FullscreenAdCallback(InterstitialAdManager ads, Activity activity, boolean dismissed, Runnable onDismissed, String placementKey, boolean loadNext, String nextPlacementKey) {
        this.owner = ads;
        this.activity = activity;
        this.dismissed = dismissed;
        this.onDismissed = onDismissed;
        this.placementKey = placementKey;
        this.loadNext = loadNext;
        this.nextPlacementKey = nextPlacementKey;
    }

    @Override
    public final void onAdFailed(String error) {
        Log.d("TAG::", "onAdFailedToShowFullScreenContent: " + error);
        this.owner.showing = false;
        this.owner.showBackupInterstitial(activity, dismissed, onDismissed);
    }

    @Override
    public final void onAdShown(AdNetwork adNetwork) {
        Log.d("TAG::", "onAdShowedFullScreenContent: ");
        InterstitialAdManager owner = this.owner;
        owner.showing = true;

        owner.adsPool.remove(placementKey);

        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A loading screen still marked as showing is closed through finishActivity with request
        // code 1001, and its flag is cleared first.
        if (LoadingScreenState.isShowing) {
            LoadingScreenState.isShowing = false;
            activity.finishActivity(1001);
        }

        // Loading of the next placement starts as soon as this ad appears, with a null callback.
        if (this.loadNext) {
            owner.loadInterstitial(activity, this.nextPlacementKey, null);
        }
    }

    @Override
    public final void onAdClosed(AdNetwork adNetwork) {
        Log.d("TAG::", "onAdDismissedFullScreenContent: ");
        long currentTimeMillis = System.currentTimeMillis();
        InterstitialAdManager interstitialAdManager = this.owner;
        // lastShowTime is set on close, not on show, so any interval measured from it starts when
        // the user leaves the ad.
        interstitialAdManager.lastShowTime = currentTimeMillis;
        interstitialAdManager.showing = false;

        if (this.dismissed) {
            EventBus.getDefault().post(new OnInterstitialAdDismiss());
            return;
        }

        Runnable onDismissed = this.onDismissed;
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}

/*
 * Tries ad units one after another. Each failure drops the failed unit from the shared loaders
 * list and asks the InterstitialAdManager to load from what remains. A success goes straight to
 * the delegate.
 */
package app.ads3;

import android.app.Activity;

import app.ads.AdUnit;

import app.ads.callback.AdLoadCallback;
import app.ads.callback.FullscreenAd;

import java.util.List;

import runtime.Intrinsics;

public final class FallbackLoadCallback implements AdLoadCallback {
    public final AdLoadCallback delegate;
    public final List loaders;
    public final AdUnit adUnit;
    public final InterstitialAdManager owner;
    public final Activity activity;
    public final String placementKey;

    public FallbackLoadCallback(AdLoadCallback delegate, List loaders, AdUnit adUnit, InterstitialAdManager interstitialAdManager, Activity activity, String str) {
        this.delegate = delegate;
        this.loaders = loaders;
        this.adUnit = adUnit;
        this.owner = interstitialAdManager;
        this.activity = activity;
        this.placementKey = str;
    }

    @Override
    public final void onFailure(String message) {
        // Mutates the caller's list in place, so loaders must be modifiable; each failure leaves
        // one unit fewer for the next attempt, and removal relies on AdUnit equality.
        this.loaders.remove(this.adUnit);
        this.owner.loadAdFromUnits(this.activity, this.placementKey, this.loaders, this.delegate);
    }

    @Override
    public final void onLoaded(FullscreenAd ad) {
        AdLoadCallback callback = this.delegate;
        Intrinsics.checkNotNull(callback);
        callback.onLoaded(ad);
    }
}

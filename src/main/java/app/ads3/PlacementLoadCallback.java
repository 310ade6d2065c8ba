/*
 * Completes one interstitial load for a placement key on behalf of InterstitialAdManager. Either
 * outcome removes the key from loadingKeys so a new load for it can start. Success also stores the
 * ad in adsPool under the key, and the stored Runnable runs after both outcomes.
 */
package app.ads3;

import android.util.Log;

import app.ads.callback.AdLoadCallback;
import app.ads.callback.FullscreenAd;

public final class PlacementLoadCallback implements AdLoadCallback {

    public final String placementKey;
    public final InterstitialAdManager owner;
    public final Runnable onLoaded;

    public PlacementLoadCallback(String placementKey, InterstitialAdManager manager, Runnable callback) {
        this.placementKey = placementKey;
        this.owner = manager;
        this.onLoaded = callback;
    }

    @Override
    public final void onFailure(String message) {
        String key = this.placementKey;
        Log.d("TAG::", "onAdFailedToLoad: " + key + " - " + message);

        this.owner.loadingKeys.remove(key);
        Runnable callback = this.onLoaded;
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public final void onLoaded(FullscreenAd ad) {
        String key = this.placementKey;
        Log.d("TAG::", "onAdLoaded: " + key);

        InterstitialAdManager manager = this.owner;
        manager.loadingKeys.remove(key);
        // put replaces any ad already pooled under the same key.
        manager.adsPool.put(key, ad);
        Runnable callback = this.onLoaded;
        if (callback != null) {
            callback.run();
        }
    }
}

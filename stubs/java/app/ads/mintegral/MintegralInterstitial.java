/*
 * Stand-in for the app's Mintegral interstitial adapter over the Mintegral SDK
 * (com.mbridge.msdk), which Maven Central does not serve. No ad ever loads: load answers at once
 * through the callback's failure, and show reports a show failure, so the caller's next step runs.
 */
package app.ads.mintegral;

import android.app.Activity;

import app.ads.callback.AdListener2;
import app.ads.callback.AdLoadCallback;
import app.ads.callback.FullscreenAd;

public final class MintegralInterstitial implements FullscreenAd {
    public final String placementId;
    public final String unitId;

    public MintegralInterstitial(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public FullscreenAd load(Activity activity, AdLoadCallback callback) {
        if (callback != null) {
            callback.onFailure("Mintegral: no fill");
        }
        return this;
    }

    @Override
    public void show(Activity activity, AdListener2 listener) {
        if (listener != null) {
            listener.onShowFailed("Ad not loaded");
        }
    }
}

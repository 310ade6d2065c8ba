package app.ads.callback;

import android.app.Activity;

/** A full-screen ad (interstitial, full-screen native): load it, then show it once. */
public interface FullscreenAd {
    FullscreenAd load(Activity activity, AdLoadCallback callback);

    void show(Activity activity, AdListener2 listener);
}

/*
 * Receives the result of one app-open ad load for a single ad unit id and reports it back. A
 * loaded ad is stored on the manager together with its load time and a paid-event listener, then
 * passed to the callback. A load error is turned into an exception for the callback, which the
 * wrapper uses to try the next id.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.admob.AdmobEventListener;
import app.ads3.AdResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final AdResultCallback callback;
    public final String adUnitId;

    public AppOpenLoadCallback(AppOpenAdManager manager, AdCallbackWrapper callback, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = ad;
        ad.setOnPaidEventListener(new AdmobEventListener(23, ad, appOpenAdManager));
        // Milliseconds since the epoch at the moment of loading, kept on the manager next to the
        // ad.
        appOpenAdManager.loadTime = new Date().getTime();
        AdResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(ad);
        }
        String str = this.adUnitId;
        Log.d("TAG::", "onAdLoaded: Open ads " + str + " ");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // Only the error message survives, inside the exception text; the callback never
            // receives the LoadAdError itself.
            resultCallback.onFailure(new NullPointerException("Load ad error " + loadAdError.getMessage()));
        }
        Log.d("TAG::", "onAdFailedToLoad: Open ads " + loadAdError.getMessage() + " ");
    }
}

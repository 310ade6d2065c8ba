/*
 * Chains app-open ad loads across a list of ad unit ids. On failure it copies the id list, drops
 * the id that just failed and asks the manager to load from what remains, passing the same outer
 * callback along. On success it forwards the ad to that callback if one is set.
 */
package app.ads2;

import com.google.android.gms.ads.appopen.AppOpenAd;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ads3.AdResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AdCallbackWrapper implements AdResultCallback {

    public final AdResultCallback callback;

    public final List adUnitIds;

    public final AppOpenAdManager manager;

    public final String adUnitId;

    public AdCallbackWrapper(AdResultCallback callback, List adUnitIds, AppOpenAdManager manager, String adUnitId) {
        this.callback = callback;
        this.adUnitIds = adUnitIds;
        this.manager = manager;
        this.adUnitId = adUnitId;
    }

    /* Retries loading with the remaining ad unit ids. */
    @Override
    public final void onFailure(Exception exc) {
        // Copying leaves the caller's list untouched, and remove drops only the first matching id.
        ArrayList remaining = new ArrayList((Collection) this.adUnitIds);
        remaining.remove(this.adUnitId);
        this.manager.loadFromUnitIds(remaining, this.callback);
    }

    @Override
    public final void onSuccess(Object data) {
        AppOpenAd ad = (AppOpenAd) data;
        Intrinsics.checkNotNullParameter(ad, "data");
        AdResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(ad);
        }
    }
}

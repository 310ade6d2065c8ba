/*
 * Carries one native ad attempt for CoroutineState in one of two modes chosen by kind. Kind 0
 * fills a NativeAdView using an AdUnitConfig payload, and any other kind reports to an
 * AdLoadCallback with a String payload. continueLoad drops the attempted unit from the shared
 * pending list and restarts loading with what remains, while onViewReady delivers a loaded ad.
 */
package app.ads3;

import android.content.Context;
import android.util.Log;

import com.veltelix.ads.NativeAdView;

import java.util.List;

import app.ads.callback.NativeAdvertisement;
import app.ads.callback.NativeCallback;
import app.ads.AdUnit;
import app.ads.AdUnitConfig;
import app.ads.natives.CoroutineState;

public final class NativeAdLoadTask implements NativeCallback {

    /**
     * Decides how target and payload are cast, so a kind that does not match the constructor
     * arguments throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final List<AdUnit> pending;
    public final AdUnit item;
    public final CoroutineState owner;
    public final Context context;

    public NativeAdLoadTask(Object target, Object payload, List<AdUnit> pending, AdUnit item, CoroutineState owner, Context context, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.pending = pending;
        this.item = item;
        this.owner = owner;
        this.context = context;
    }

    public final void continueLoad() {
        int kind = this.kind;
        Context context = this.context;
        CoroutineState owner = this.owner;
        Object target = this.target;
        Object payload = this.payload;
        List pending = this.pending;
        AdUnit item = this.item;
        switch (kind) {
            case 0: {
                // pending is the same list object that was passed in, so removing the unit here
                // shrinks it for the retry and for any other holder.
                pending.remove(item);
                owner.loadNativeIntoView(context, (AdUnitConfig) payload, pending, (NativeAdView) target);
                return;
            }
            default: {
                pending.remove(item);
                owner.loadNativeInternal(context, (String) payload, pending, (AdLoadCallback) target);
                return;
            }
        }
    }

    public final void onViewReady(NativeAdvertisement view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                NativeAdView v = (NativeAdView) target;
                v.setUpNativeConfig((AdUnitConfig) payload);
                // The config is applied to the view before binding, so binding already sees it.
                view.bindView(v);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                AdLoadCallback callback = (AdLoadCallback) target;
                // A null callback is skipped, but the success is still logged with the payload.
                if (callback != null) {
                    callback.onSuccess(view);
                }
                Log.d("TAG::", "loadNativeInternal: " + ((String) payload) + " onSuccess");
                return;
            }
        }
    }
}

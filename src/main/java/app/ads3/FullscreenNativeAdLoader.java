/*
 * A FullscreenAd that needs no network load. load reports itself as loaded at once, and show opens
 * FullscreenNativeActivity for the placement and waits on EventBus for OnFullScreenAdDismiss. show
 * registers this object; the first dismiss event unregisters it, reports the dismissal to the
 * stored listener and drops that listener.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ads.callback.AdListener2;
import app.ads.callback.FullscreenAd;

import com.veltelix.ads.ads.FullscreenNativeActivity;
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import runtime.Intrinsics;

public final class FullscreenNativeAdLoader implements FullscreenAd {
    public AdListener2 callback;
    public final Context context;
    public final String placementKey;

    public FullscreenNativeAdLoader(Context context, String placementKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.placementKey = placementKey;
    }

    @Override
    public final FullscreenAd load(Activity activity, app.ads.callback.AdLoadCallback appLoadCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Success is reported synchronously, before load returns.
        appLoadCallback.onLoaded(this);
        return this;
    }

    @Override
    public final void show(Activity activity, AdListener2 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.callback = callback;
        // EventBus rejects registering the same subscriber twice, so show must not be called again
        // before the dismiss event has arrived.
        EventBus.getDefault().register(this);
        // The activity must be a FragmentActivity; any other Activity fails this cast.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        String key = this.placementKey;
        Intrinsics.checkNotNullParameter(key, "placementKey");
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PLACEMENT_KEY", key);
        Intent intent = new Intent(activity, FullscreenNativeActivity.class);
        intent.putExtras(bundle);
        fragmentActivity.startActivity(intent);
        // Zero animation ids turn off the transition into the ad screen.
        fragmentActivity.overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(OnFullScreenAdDismiss event) {
        if (event != null) {
            AdListener2 callback = this.callback;
            if (callback != null) {
                // The dismissal is always reported with AdNetwork.ADMOB as its network.
                callback.onDismissedEvent(AdNetwork.ADMOB);
            }
            this.callback = null;
            EventBus.getDefault().unregister(this);
        }
    }
}

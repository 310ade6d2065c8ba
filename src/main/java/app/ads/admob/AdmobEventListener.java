package app.ads.admob;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.callback.NativeCallback;

/**
 * The ad layer's listener kinds under the name its loaders use: 23-25, 27, 28 hear a paid event
 * of an app-open, banner, interstitial, rewarded or rewarded-interstitial ad (logged); 26 hears a
 * loaded native ad, keeps it in its AdmobNativeAd holder and tells the load task it is ready.
 */
public final class AdmobEventListener implements OnPaidEventListener, NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public AdmobEventListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Log.d("TAG::", "onPaidEvent kind " + kind + ": " + first);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdmobNativeAd holder = (AdmobNativeAd) first;
        holder.nativeAd = nativeAd;
        ((NativeCallback) second).onViewReady(holder);
    }
}

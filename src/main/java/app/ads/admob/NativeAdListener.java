/*
 * Handles SDK events for one native ad load of an AdmobNativeAd. On load it attaches a
 * PaidEventHandler to the holder's ad and may record the mediation adapter. Each impression logs
 * ad_impression_native, and a failure asks the load task to continue.
 */
package app.ads.admob;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;

import app.ads.callback.NativeCallback;
import analytics.AnalyticsLogger;

import paidevents.PaidEventHandler;

import app.ads3.NativeAdLoadTask;

public final class NativeAdListener extends AdListener {
    public final Context context;
    public final NativeCallback callback;
    public final AdmobNativeAd holder;

    public NativeAdListener(Context context, NativeCallback nativeAdLoadTask, AdmobNativeAd admobNativeAd) {
        this.context = context;
        this.callback = nativeAdLoadTask;
        this.holder = admobNativeAd;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdmobNativeAd holder = this.holder;
        // The ad is read from the holder rather than passed in. It must already be stored there
        // when this runs, because the response info step below uses it with no null check.
        NativeAd nativeAd = holder.nativeAd;
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(new PaidEventHandler(nativeAd, holder, this.context, 5));
        }
        NativeAd loadedAd = holder.nativeAd;
        ResponseInfo responseInfo = loadedAd.getResponseInfo();
        String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
        // The adapter class name is stored only when it contains "facebook"; otherwise the
        // holder keeps its earlier value.
        if (mediationAdapterClassName != null && mediationAdapterClassName.contains("facebook")) {
            holder.mediationAdapter = mediationAdapterClassName;
        }
        Log.d("TAG::", "AdmobNativeAdvertisement loaded: " + holder.adUnitId);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Context context = this.context;
        // This uses the same naming as the banner listener, giving ad_impression_native.
        String format = String.format("ad_impression_%s", Arrays.copyOf(new Object[]{"native"}, 1));
        AnalyticsLogger.logEvent(context, format, (java.util.HashMap<String, Object>) null, 12);
        Log.d("TAG::", "AdImpression logAdImpression: " + format);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        NativeCallback nativeCallback = this.callback;
        if (nativeCallback != null) {
            loadAdError.getMessage();
            ((NativeAdLoadTask) nativeCallback).continueLoad();
        }
        // The error message reaches only the log, because continueLoad takes no arguments.
        Log.d("TAG::", "AdmobNativeAdvertisement fail: " + this.holder.adUnitId + " - " + loadAdError.getMessage());
    }
}

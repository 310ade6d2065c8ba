/*
 * Relays one banner's SDK events to a BannerListener. A load attaches a paid-event listener to the
 * view and hands the view over, a failure calls onFailed, and each impression logs an analytics
 * event. The factory is kept only so its ad unit id can appear in log lines.
 */
package app.ads.admob;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

import app.ads.callback.BannerListener;
import analytics.AnalyticsLogger;

public final class BannerAdListener extends AdListener {
    public final Context context;
    public final BannerListener callback;
    public final AdView adView;
    public final AdmobBannerFactory factory;

    public BannerAdListener(Context context, BannerListener bannerListener, AdView adView, AdmobBannerFactory factory) {
        this.context = context;
        this.callback = bannerListener;
        this.adView = adView;
        this.factory = factory;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        BaseAdView adView = this.adView;
        // A paid-event listener is attached on each load, built with the view and the context.
        AdmobEventListener paidListener = new AdmobEventListener(24, adView, this.context);
        adView.setOnPaidEventListener(paidListener);
        BannerListener bannerListener = this.callback;
        // A null listener is allowed, and the banner still loads and logs.
        if (bannerListener != null) {
            bannerListener.onLoaded(this.adView);
        }
        Log.d("TAG::", "AdmobBannerAdvertisement onAdLoaded: " + this.factory.adUnitId + " " + this);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Context context = this.context;
        // With the single argument "banner", the event name comes out as ad_impression_banner.
        String format = String.format("ad_impression_%s", Arrays.copyOf(new Object[]{"banner"}, 1));
        AnalyticsLogger.logEvent(context, format, (java.util.HashMap<String, Object>) null, 12);
        Log.d("TAG::", "AdImpression logAdImpression: " + format);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BannerListener bannerListener = this.callback;
        if (bannerListener != null) {
            loadAdError.getMessage();
            bannerListener.onFailed();
        }
        // The failure message reaches only the log, because onFailed takes no arguments.
        Log.d("TAG::", "AdmobBannerAdvertisement onAdFailedToLoad: " + loadAdError.getMessage());
    }
}

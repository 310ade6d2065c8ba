/*
 * Bridges a Facebook Audience Network banner into Google mobile-ads mediation by acting as both
 * the mediated banner and the Facebook ad listener. A successful load hands this object to the
 * load callback and stores the banner callback it returns. Later click and impression events go
 * through that stored callback, so they are forwarded only after the load has succeeded. A load
 * error is converted to a Google error, logged and reported as a failure instead.
 */
package app.ads.facebook;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class FacebookBannerAd implements MediationBannerAd, AdListener {
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Null until onAdLoaded runs; the click and impression handlers check it, so events arriving
     * before a successful load are dropped.
     */
    public MediationBannerAdCallback bannerCallback;
    public final MediationAdLoadCallback loadCallback;

    public FacebookBannerAd(MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final View getView() {
        // Returns the container field, which is null unless something outside this class has set
        // it.
        return adContainer;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        MediationAdCallback callback = this.bannerCallback;
        if (callback != null) {
            // A click is reported as three events in a row: the click itself, the ad opening, and
            // the user leaving the app.
            callback.reportAdClicked();
            this.bannerCallback.onAdOpened();
            this.bannerCallback.onAdLeftApplication();
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Maps the Facebook error onto the Google error type so the failure reported to mediation
        // carries a Google-side code and message.
        com.google.android.gms.ads.AdError error = FacebookMediationAdapter.getAdError(adError);
        Log.w(FacebookMediationAdapter.TAG, error.getMessage());
        loadCallback.onFailure(error);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The callback returned by onSuccess is kept so later clicks and impressions can be
        // reported against this banner.
        bannerCallback = (MediationBannerAdCallback) loadCallback.onSuccess(this);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        MediationAdCallback callback = this.bannerCallback;
        if (callback != null) {
            callback.reportAdImpression();
        }
    }
}

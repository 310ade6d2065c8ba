/*
 * Creates a banner AdView for the stored ad unit and starts its load before returning it. When no
 * size was given it uses an anchored adaptive size for the current screen width, and falls back to
 * the standard banner size if that comes back null. A non-null collapsible value reaches the AdMob
 * adapter as a network extra. Load outcomes reach the caller through a BannerAdListener, which
 * also holds this factory.
 */
package app.ads.admob;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.callback.BannerListener;

public final class AdmobBannerFactory {
    public final AdSize size;
    public final String adUnitId;

    public AdmobBannerFactory(AdSize adSize, String adUnitId) {
        this.size = adSize;
        this.adUnitId = adUnitId;
    }

    public final AdView createAdView(Context context, BannerListener bannerListener, String collapsible) {
        String adUnitId = this.adUnitId;
        // With no unit id no view is made at all, so callers get null and must check for it.
        if (adUnitId == null) {
            return null;
        }
        Log.d("TAG::", "AdmobBannerAdvertisement createByContext: " + adUnitId);
        AdView adView = new AdView(context);
        AdSize adSize = this.size;
        if (adSize == null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The width is converted from pixels to dp: for example 1080 px at density 2.625 gives
            // 411.43, which the cast cuts to 411.
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
            adSize = currentOrientationAnchoredAdaptiveBannerAdSize == null ? AdSize.BANNER : currentOrientationAnchoredAdaptiveBannerAdSize;
        }
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerAdListener(context, bannerListener, adView, this));
        Bundle bundle = null;
        if (collapsible != null) {
            bundle = new Bundle();
            bundle.putString("collapsible", collapsible);
        }
        AdmobRequestBuilder builder = new AdmobRequestBuilder();
        if (bundle != null) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        // The view is returned while its load is still running, and results arrive through the
        // listener set above.
        adView.loadAd(builder.build());
        return adView;
    }
}

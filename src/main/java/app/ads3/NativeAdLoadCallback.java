/*
 * Drives a fallback chain for native ads. A loaded view goes to the delegate's onViewReady. A
 * failure removes the current AdUnit from nativeAds and calls AdLoader.load again with the same
 * activity, placement, unit id, container and delegate.
 */
package app.ads3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.ads.callback.BannerListener;
import app.ads.AdUnit;
import nativeads.AdLoader;

public final  class NativeAdLoadCallback implements BannerListener {

    public final BannerListener delegate;
    public final List nativeAds;
    public final AdUnit adItem;
    public final AdLoader loader;
    public final Activity activity;
    public final String placement;
    public final String adUnitId;
    public final ViewGroup container;

    public NativeAdLoadCallback(
            BannerListener delegate,
            List nativeAds,
            AdUnit adItem,
            AdLoader loader,
            Activity activity,
            String placement,
            String adUnitId,
            ViewGroup container
    ) {
        this.delegate = delegate;
        this.nativeAds = nativeAds;
        this.adItem = adItem;
        this.loader = loader;
        this.activity = activity;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.container = container;
    }

    @Override
    public final  void onAdLoaded(View view) {
        BannerListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onViewReady(view);
        }
    }

    @Override
    public final  void onAdFailed() {
        // drop the failed unit and try the remaining ones
        nativeAds.remove(adItem);
        loader.load(activity, placement, adUnitId, nativeAds, container, delegate);
    }
}

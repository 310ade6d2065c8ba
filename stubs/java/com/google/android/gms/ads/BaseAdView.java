/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven
 * Central does not serve. A load serves a plain blank ad at once (or "no fill" with the
 * ads.noFill setting, see StandInAds).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot: loadAd fills it with a blank grey banner and tells its listener. */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
    }

    public void loadAd(AdRequest adRequest) {
        if (StandInAds.noFill()) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
            return;
        }
        setBackgroundColor(0xFFCCCCCC);
        if (adSize != null) {
            setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}

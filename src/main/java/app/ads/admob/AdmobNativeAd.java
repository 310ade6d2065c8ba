/*
 * Loads a native ad for one ad unit and binds it into a NativeAdView template. load starts an
 * AdLoader with two listeners built around this holder: AdmobEventListener for the native ad
 * itself, and NativeAdListener for load, impression and failure events, which reads the ad from
 * the nativeAd field. render copies each asset of the held ad into the matching slot view of the
 * template and hides slots whose asset is absent. It registers the slots with the SDK view and
 * attaches the ad last, and does nothing until both the unit id and the ad are set.
 */
package app.ads.admob;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.veltelix.ads.NativeAdView;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.callback.NativeAdvertisement;

import app.ads3.NativeAdLoadTask;

public final class AdmobNativeAd implements NativeAdvertisement {
    public final String adUnitId;
    public NativeAd nativeAd;
    /**
     * NativeAdListener writes this after a load, when the adapter class name contains "facebook".
     */
    public String mediationAdapter;

    public static final int defaultMode = 0;

    public AdmobNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public NativeAdvertisement load(final Context context, app.ads.callback.NativeCallback nativeAdLoadTask) {
        String adUnitId = this.adUnitId;
        Log.d("TAG::", "AdmobNativeAdvertisement load: " + adUnitId);
        // With no unit id no request is made and neither listener is created, so the callback
        // never hears back, while the holder is still returned.
        if (adUnitId == null) {
            return this;
        }
        // Both listeners share the same callback, and the request is built with no network extras.
        new AdLoader.Builder(context, adUnitId).forNativeAd(new AdmobEventListener(26, this, nativeAdLoadTask)).withAdListener(new NativeAdListener(context, nativeAdLoadTask, this)).withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(3).build()).build().loadAd(new AdmobRequestBuilder().build());
        return this;
    }

    @Override
    public void render(NativeAdView nativeAdView) {
        boolean hasAd = false;
        // Any exception while binding is printed and swallowed, so render never throws, and slots
        // that were already set keep their new state.
        try {
            if (this.adUnitId != null && this.nativeAd != null) {
                hasAd = true;
            }
            if (hasAd) {
                nativeAdView.prepareLayout(nativeAdView, this);
                View findViewById = nativeAdView.adContentView.findViewById(R.id.native_ad_view);
                // The template must contain a library native ad view with id native_ad_view (looked
                // up in the template, as a slot may carry that id itself); each asset view is
                // registered with it so the SDK ties that view to the ad.
                com.google.android.gms.ads.nativead.NativeAdView adMobView = (com.google.android.gms.ads.nativead.NativeAdView) findViewById;
                adMobView.setMediaView(nativeAdView.mediaView);
                adMobView.setHeadlineView(nativeAdView.headlineView);
                adMobView.setBodyView(nativeAdView.bodyView);
                adMobView.setCallToActionView(nativeAdView.callToActionView);
                adMobView.setIconView(nativeAdView.iconView);
                adMobView.setPriceView(nativeAdView.priceView);
                adMobView.setStarRatingView(nativeAdView.ratingBar);
                adMobView.setStoreView(nativeAdView.storeView);
                // The store slot is registered as both the store view and the advertiser view,
                // because the fill step below shows either the store name or, failing that, the
                // advertiser in that one view.
                adMobView.setAdvertiserView(nativeAdView.storeView);
                NativeAd ad = this.nativeAd;
                // The field is read again after registration, and if it no longer holds an ad this
                // returns before any asset is written and before setNativeAd.
                if (ad == null) {
                    return;
                }
                TextView textView = nativeAdView.headlineView;
                if (textView != null) {
                    textView.setText(ad.getHeadline());
                }
                MediaContent mediaContent = ad.getMediaContent();
                MediaView mediaView;
                // Media content is set only when the ad has some and the template has a media
                // slot.
                if (!(mediaContent == null || (mediaView = nativeAdView.mediaView) == null)) {
                    mediaView.setMediaContent(mediaContent);
                }
                // A missing body hides its slot as INVISIBLE, so the slot keeps its space. Call to
                // action, price, store and rating do the same, while a missing icon uses GONE.
                if (ad.getBody() == null) {
                    View bodyView = nativeAdView.bodyView;
                    if (bodyView != null) {
                        bodyView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View bodyView = nativeAdView.bodyView;
                    if (bodyView != null) {
                        bodyView.setVisibility(View.VISIBLE);
                    }
                    TextView bodyText = nativeAdView.bodyView;
                    if (bodyText != null) {
                        bodyText.setText(ad.getBody());
                    }
                }
                if (ad.getCallToAction() == null) {
                    View callToActionView = nativeAdView.callToActionView;
                    if (callToActionView != null) {
                        callToActionView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View callToActionView = nativeAdView.callToActionView;
                    if (callToActionView != null) {
                        callToActionView.setVisibility(View.VISIBLE);
                    }
                    TextView callToActionText = nativeAdView.callToActionView;
                    if (callToActionText != null) {
                        callToActionText.setText(ad.getCallToAction());
                    }
                }
                if (ad.getIcon() == null) {
                    ImageView imageView = nativeAdView.iconView;
                    if (imageView != null) {
                        // GONE takes the icon out of layout, so neighbouring views can use its
                        // space.
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    ImageView imageView = nativeAdView.iconView;
                    if (imageView != null) {
                        NativeAd.Image icon = ad.getIcon();
                        // The icon is read again and null-checked, so a null image clears the
                        // drawable rather than failing.
                        imageView.setImageDrawable(icon == null ? null : icon.getDrawable());
                    }
                    ImageView shownIcon = nativeAdView.iconView;
                    if (shownIcon != null) {
                        shownIcon.setVisibility(View.VISIBLE);
                    }
                }
                if (ad.getPrice() == null) {
                    View priceView = nativeAdView.priceView;
                    if (priceView != null) {
                        priceView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View priceView = nativeAdView.priceView;
                    if (priceView != null) {
                        priceView.setVisibility(View.VISIBLE);
                    }
                    TextView priceText = nativeAdView.priceView;
                    if (priceText != null) {
                        priceText.setText(ad.getPrice());
                    }
                }
                // Store wins over advertiser. An ad with both shows the store name, one with only
                // an advertiser shows that, and one with neither hides the slot.
                if (ad.getStore() != null) {
                    View storeView = nativeAdView.storeView;
                    if (storeView != null) {
                        storeView.setVisibility(View.VISIBLE);
                    }
                    TextView storeText = nativeAdView.storeView;
                    if (storeText != null) {
                        storeText.setText(ad.getStore());
                    }
                } else if (ad.getAdvertiser() != null) {
                    TextView advertiserText = nativeAdView.storeView;
                    if (advertiserText != null) {
                        advertiserText.setText(ad.getAdvertiser());
                    }
                    View advertiserView = nativeAdView.storeView;
                    if (advertiserView != null) {
                        advertiserView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View storeView = nativeAdView.storeView;
                    if (storeView != null) {
                        storeView.setVisibility(View.INVISIBLE);
                    }
                }
                if (ad.getStarRating() == null) {
                    View ratingView = nativeAdView.ratingBar;
                    if (ratingView != null) {
                        ratingView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    RatingBar ratingBar = nativeAdView.ratingBar;
                    if (ratingBar != null) {
                        Double starRating = ad.getStarRating();
                        // The rating is narrowed from double to float, so for example 4.5 becomes
                        // 4.5f.
                        ratingBar.setRating((float) starRating.doubleValue());
                    }
                    View ratingView = nativeAdView.ratingBar;
                    if (ratingView != null) {
                        ratingView.setVisibility(View.VISIBLE);
                    }
                }
                // The ad is attached last, after every slot is filled and registered, so if any
                // step above throws this is never reached.
                adMobView.setNativeAd(ad);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

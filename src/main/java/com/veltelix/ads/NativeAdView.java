package com.veltelix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.google.android.gms.ads.nativead.MediaView;

import app.ads.AdUnitConfig;
import app.ads.callback.NativeAdvertisement;
import app.ads3.NativeTemplateLayout;

/**
 * The ad slot that layouts place: a FrameLayout into which a native ad's template (a layout holding
 * the SDK's view with id native_ad_view) is inflated and whose asset views are then handed to the
 * ad. With no ad it is hidden by the callers.
 */
public class NativeAdView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    public MediaView mediaView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public TextView priceView;
    public TextView storeView;
    public ImageView iconView;
    public RatingBar ratingBar;
    public View extraView;
    public View adContentView;

    private int admobTemplateType = R.layout.common_admob_layout_native_onboarding;
    private AdUnitConfig nativeConfig;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Keeps the placement's config and applies its template (nativeConfig's first, as AdManager reads it). */
    public void setUpNativeConfig(AdUnitConfig config) {
        this.nativeConfig = config;
        if (config != null) {
            String templateType = config.nativeConfig != null && config.nativeConfig.templateType != null
                    ? config.nativeConfig.templateType : config.templateType;
            setAdmobTemplateType(NativeTemplateLayout.G(getContext(), templateType));
        }
    }

    /** A layout id of a native template; values of zero or less keep the current one. */
    public void setAdmobTemplateType(int layoutId) {
        if (layoutId > 0) {
            this.admobTemplateType = layoutId;
        }
    }

    /** Inflates the template into this view and picks up its asset views by id. */
    public void prepareLayout(NativeAdView view, NativeAdvertisement ad) {
        view.removeAllViews();
        View content = LayoutInflater.from(view.getContext()).inflate(admobTemplateType, view, false);
        view.addView(content);
        view.adContentView = content;
        view.headlineView = content.findViewById(R.id.ad_headline);
        view.bodyView = content.findViewById(R.id.ad_body);
        view.callToActionView = content.findViewById(R.id.ad_call_to_action);
    }
}

/*
 * Holds the home screen's views, passed in already found; it has no inflate or bind. Unlike the
 * list and play screens, its toolbar is a plain FrameLayout rather than a nested binding, and the
 * banner slot is a LinearLayout.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

/**
 * Binding of fragment_home.xml: app name, banner and native ad slots, settings button, footer,
 * the feature list, title and toolbar.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView appName;
    public final LinearLayout banner;
    public final ImageView btnSetting;
    public final ImageView footerBackground;
    public final NativeAdView nativeAd;
    public final RecyclerView rvFeatures;
    public final TextView title;
    public final FrameLayout toolbar;

    /**
     * appName, btnSetting and footerBackground are all ImageView, with btnSetting between the
     * other two, so a misordered call compiles and only shows up wrong at runtime.
     */
    public FragmentHomeBinding(ConstraintLayout root, ImageView appName, LinearLayout banner, ImageView btnSetting, ImageView footerBackground, NativeAdView nativeAd, RecyclerView rvFeatures, TextView title, FrameLayout toolbar) {
        this.root = root;
        this.appName = appName;
        this.banner = banner;
        this.btnSetting = btnSetting;
        this.footerBackground = footerBackground;
        this.nativeAd = nativeAd;
        this.rvFeatures = rvFeatures;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the ConstraintLayout type, a narrower return than ViewBinding's View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Holds the share screen's preview image, platform grid, two buttons, native ad and toolbar, with
 * no bind of its own. The toolbar is a common.LayoutToolbarBinding, so its title is reached as
 * toolbar.titleText.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import common.LayoutToolbarBinding;

/**
 * Binding of fragment_filter_share.xml: the take's preview, the platform grid, the All and library
 * buttons, the native ad and the toolbar.
 */
public final class FragmentFilterShareBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnAll;
    public final ImageView btnLibrary;
    public final ImageView ivPreview;
    public final NativeAdView nativeAd;
    public final RecyclerView rvShares;
    public final LayoutToolbarBinding toolbar;

    /**
     * btnLibrary and ivPreview are both ImageView and sit next to each other, so swapping them
     * compiles.
     */
    public FragmentFilterShareBinding(ConstraintLayout root, TextView btnAll, ImageView btnLibrary, ImageView ivPreview, NativeAdView nativeAd, RecyclerView rvShares, LayoutToolbarBinding toolbar) {
        this.root = root;
        this.btnAll = btnAll;
        this.btnLibrary = btnLibrary;
        this.ivPreview = ivPreview;
        this.nativeAd = nativeAd;
        this.rvShares = rvShares;
        this.toolbar = toolbar;
    }

    /**
     * Declared as View rather than ConstraintLayout, so callers need a cast to use the root as its
     * layout type.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}

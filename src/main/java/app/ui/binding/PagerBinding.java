/*
 * Holds a tab row, a header row, a footer row, an ad view, a toolbar binding and a ViewPager2, all
 * set once by the constructor, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

public final class PagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * tabRow, headerRow and footerRow are all LinearLayout. tabRow and headerRow are adjacent
     * parameters, so only their order in the call decides which row each field refers to.
     */
    public final LinearLayout tabRow;
    public final LinearLayout headerRow;
    public final NativeAdView nativeAd;
    public final LinearLayout footerRow;
    public final ToolbarBinding contentBinding;
    public final ViewPager2 pager;

    public PagerBinding(ConstraintLayout root, LinearLayout tabRow, LinearLayout headerRow, NativeAdView nativeAd, LinearLayout footerRow, ToolbarBinding contentBinding, ViewPager2 pager) {
        this.root = root;
        this.tabRow = tabRow;
        this.headerRow = headerRow;
        this.nativeAd = nativeAd;
        this.footerRow = footerRow;
        this.contentBinding = contentBinding;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

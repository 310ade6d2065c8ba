/*
 * Keeps the language screen's views and its toolbar's own binding under one object, filled
 * entirely by the constructor without any lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import common.ToolbarBinding;

/**
 * Binding of fragment_language.xml: check button, native ad, language list and the toolbar.
 */
public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnCheck;
    public final NativeAdView nativeAd;
    public final RecyclerView rvLanguage;
    /**
     * A nested binding rather than a view; reach the toolbar's widgets through its own fields.
     */
    public final ToolbarBinding toolbarWrapper;

    /**
     * Assigns each reference as passed; nothing is checked here.
     */
    public LanguageBinding(ConstraintLayout root, ImageView btnCheck, NativeAdView nativeAd, RecyclerView rvLanguage, ToolbarBinding toolbarWrapper) {
        this.root = root;
        this.btnCheck = btnCheck;
        this.nativeAd = nativeAd;
        this.rvLanguage = rvLanguage;
        this.toolbarWrapper = toolbarWrapper;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}

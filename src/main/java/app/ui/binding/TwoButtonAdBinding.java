/*
 * Gives one screen final references to a button row, two material buttons, an icon, an ad
 * container, an ad view and a toolbar binding, all set by the constructor. getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;
import com.google.android.material.button.MaterialButton;

import toolbar.ToolbarBinding;

public final class TwoButtonAdBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout buttonRow;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView iconView;
    public final FrameLayout adContainer;
    public final NativeAdView nativeAd;
    /**
     * This ToolbarBinding is imported from the toolbar package, not common. It is therefore a
     * different type from the contentBinding fields of the other bindings here, and their values
     * cannot be passed in place of it.
     */
    public final ToolbarBinding contentBinding;

    /**
     * primaryButton and secondaryButton are adjacent MaterialButton parameters, so only their
     * order in the call decides which field holds which button.
     */
    public TwoButtonAdBinding(ConstraintLayout root, LinearLayout buttonRow, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView iconView, FrameLayout adContainer, NativeAdView nativeAd, ToolbarBinding contentBinding) {
        this.root = root;
        this.buttonRow = buttonRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.adContainer = adContainer;
        this.nativeAd = nativeAd;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

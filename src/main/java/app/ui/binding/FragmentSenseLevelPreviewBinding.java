/*
 * Keeps references to a two-button row, a SenseLevelPreview view, an ad view, a footer layout and
 * a toolbar binding, each set once by the constructor. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview;
import com.google.android.material.button.MaterialButton;

import common.ToolbarBinding;

public final class FragmentSenseLevelPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout buttonRow;
    /**
     * The two buttons share a type and take adjacent parameters. Only their order in the
     * constructor call decides which field gets which button.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final SenseLevelPreview senseView;
    public final NativeAdView nativeAd;
    /**
     * footerLayout has the same type as root, so passing the same layout to both positions is not
     * caught at compile time.
     */
    public final ConstraintLayout footerLayout;
    public final ToolbarBinding contentBinding;

    public FragmentSenseLevelPreviewBinding(ConstraintLayout root, LinearLayout buttonRow, MaterialButton primaryButton, MaterialButton secondaryButton, SenseLevelPreview senseView, NativeAdView nativeAd, ConstraintLayout footerLayout, ToolbarBinding contentBinding) {
        this.root = root;
        this.buttonRow = buttonRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.senseView = senseView;
        this.nativeAd = nativeAd;
        this.footerLayout = footerLayout;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

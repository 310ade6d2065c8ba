/*
 * Gives one screen direct typed references to its button row, two material buttons, a
 * DrawOneLineView, an ad view and a toolbar binding. The constructor sets each reference once in a
 * final field, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView;
import com.google.android.material.button.MaterialButton;

import common.ToolbarBinding;

public final class ButtonDrawAdBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout buttonRow;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final DrawOneLineView drawView;
    public final NativeAdView nativeAd;
    public final ToolbarBinding contentBinding;

    /**
     * Each argument is stored as given, with no null checks. A null passed here only fails later,
     * when a caller uses that field.
     */
    public ButtonDrawAdBinding(ConstraintLayout root, LinearLayout buttonRow, MaterialButton primaryButton, MaterialButton secondaryButton, DrawOneLineView drawView, NativeAdView nativeAd, ToolbarBinding contentBinding) {
        this.root = root;
        this.buttonRow = buttonRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.drawView = drawView;
        this.nativeAd = nativeAd;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        // The root is returned widened to View, as the ViewBinding interface requires.
        return root;
    }
}

/*
 * Serves two layouts with a single type. Each constructor records its variant and fills only the
 * fields that layout has, and getRoot returns layout whatever the variant is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidedCardBinding implements ViewBinding {
    // Which of the two layouts this binding was built from.
    public final int variant;
    public final ConstraintLayout layout;
    /**
     * This field is not final because the variant-0 constructor never assigns it. In those
     * bindings it stays null.
     */
    public View dividerTop;
    /**
     * In variant 1, overlay is a ConstraintLayout and scrim an ImageView. In variant 0, overlay is
     * a Guideline and scrim a TextView. Check variant before casting either of them.
     */
    public final View overlay;
    public final ImageView iconStart;
    public final View scrim;
    public final TextView titleText;

    public GuidedCardBinding(ConstraintLayout layout, View dividerTop, ConstraintLayout overlay, ImageView iconStart, ImageView scrim, TextView titleText) {
        variant = 1;
        this.layout = layout;
        this.dividerTop = dividerTop;
        this.overlay = overlay;
        this.iconStart = iconStart;
        this.scrim = scrim;
        this.titleText = titleText;
    }

    public final ConstraintLayout getLayout() {
        return layout;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ConstraintLayout layout = this.layout;
        // The switch has only a default branch, so every variant value, including an unexpected
        // one, returns layout.
        switch (variant) {
            default:
                return layout;
        }
    }

    public GuidedCardBinding(ConstraintLayout layout, ImageView iconStart, Guideline overlay, TextView titleText, TextView scrim) {
        variant = 0;
        this.layout = layout;
        this.iconStart = iconStart;
        this.overlay = overlay;
        this.titleText = titleText;
        this.scrim = scrim;
    }
}

/*
 * Wraps an image, two dividers and three labels under one layout and records a caller-supplied
 * variant number. getRoot returns that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeLabelBinding implements ViewBinding {
    // Which layout this binding was built from.
    public final int variant;
    public final ConstraintLayout layout;
    public final ImageView image;
    public final View dividerOne;
    public final View dividerTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;

    /**
     * variant is taken as any int, with no range check. It changes nothing in getRoot, whatever
     * value is passed.
     */
    public ThreeLabelBinding(ConstraintLayout layout, ImageView image, View dividerOne, View dividerTwo, TextView labelOne, TextView labelTwo, TextView labelThree, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.image = image;
        // The two dividers share a type, as do the three labels, and each group takes adjacent
        // parameters. Reordering within a group compiles but misbinds the fields.
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    public final ConstraintLayout getLayout() {
        return layout;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ConstraintLayout layout = this.layout;
        // With only a default branch, the switch returns layout for every variant value.
        switch (variant) {
            default:
                return layout;
        }
    }
}

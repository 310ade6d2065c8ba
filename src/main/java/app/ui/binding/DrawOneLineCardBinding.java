/*
 * Holds final references to a card's loading animation, icon, DrawOneLineView, title text and
 * toolbar binding, all set by one constructor, with getRoot returning the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView;

import common.ToolbarBinding;

public final class DrawOneLineCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView loadingAnimation;
    public final ImageView iconView;
    public final DrawOneLineView drawView;
    public final TextView titleText;
    public final ToolbarBinding contentBinding;

    /**
     * Arguments are assigned straight to the fields in the same order they are declared. Nothing
     * is validated, so the binding holds exactly the references the caller supplied.
     */
    public DrawOneLineCardBinding(ConstraintLayout root, LottieAnimationView loadingAnimation, ImageView iconView, DrawOneLineView drawView, TextView titleText, ToolbarBinding contentBinding) {
        this.root = root;
        this.loadingAnimation = loadingAnimation;
        this.iconView = iconView;
        this.drawView = drawView;
        this.titleText = titleText;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        // Returns the same root object on every call.
        return root;
    }
}

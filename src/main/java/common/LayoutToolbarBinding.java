/*
 * Wraps the same toolbar layout as common.ToolbarBinding, but names the title field titleText.
 * bind hands every lookup to ToolbarBinding.bind and copies its three views across, so both
 * bindings hold the same view objects and fail the same way when a view is missing.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_toolbar.xml (back button and title), the toolbar that screens include.
 */
public final class LayoutToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final TextView titleText;

    public LayoutToolbarBinding(ConstraintLayout root, ImageView btnBack, TextView titleText) {
        this.root = root;
        this.btnBack = btnBack;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Any missing-view NullPointerException or cast failure comes from ToolbarBinding.bind and
     * passes through unchanged.
     */
    public static LayoutToolbarBinding bind(View view) {
        common.ToolbarBinding views = common.ToolbarBinding.bind(view);
        return new LayoutToolbarBinding(views.root, views.btnBack, views.title);
    }
}

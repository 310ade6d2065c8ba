/*
 * Binds the included toolbar through common.ToolbarBinding and exposes its root, back button and
 * title under this package's field names. getRoot returns the constraint layout that was handed to
 * the constructor.
 */
package toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_toolbar.xml (back button and title), the toolbar that screens include.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final TextView titleView;

    public ToolbarBinding(ConstraintLayout root, ImageView btnBack, TextView titleView) {
        this.root = root;
        this.btnBack = btnBack;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ToolbarBinding bind(View view) {
        common.ToolbarBinding views = common.ToolbarBinding.bind(view);
        // The title arrives as common's title field and is kept here as titleView.
        return new ToolbarBinding(views.root, views.btnBack, views.title);
    }
}

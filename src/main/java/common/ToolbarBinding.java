/*
 * Binds the toolbar's back button and title from an inflated tree; bind finds each child by id in
 * turn and, once both exist, casts the passed view itself to the root ConstraintLayout.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of layout_toolbar.xml (back button and title), the toolbar that screens include.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final TextView title;

    public ToolbarBinding(ConstraintLayout root, ImageView btnBack, TextView title) {
        this.root = root;
        this.btnBack = btnBack;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ToolbarBinding bind(View view) {
        // missingId tracks the lookup in progress, so the exception names the first absent view: a
        // tree lacking btn_back reports btn_back and never looks for title.
        int missingId = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, missingId);
        if (btnBack != null) {
            missingId = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, missingId);
            if (title != null) {
                // Throws ClassCastException here if the passed view is not a ConstraintLayout.
                return new ToolbarBinding((ConstraintLayout) view, btnBack, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

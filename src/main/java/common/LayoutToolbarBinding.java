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

    public static LayoutToolbarBinding bind(View view) {
        int missingId = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, missingId);
        if (btnBack != null) {
            missingId = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(view, missingId);
            if (titleText != null) {
                return new LayoutToolbarBinding((ConstraintLayout) view, btnBack, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

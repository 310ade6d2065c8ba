package toolbar;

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
        int missingId = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, missingId);
        if (btnBack != null) {
            missingId = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(view, missingId);
            if (titleView != null) {
                return new ToolbarBinding((ConstraintLayout) view, btnBack, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

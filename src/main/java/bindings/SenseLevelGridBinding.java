/*
 * Wraps a view that already contains a child with id grid_view, so callers reach that grid through
 * a typed field; bind looks the child up and throws when it is absent.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of sense_level_grid.xml, inflated into a custom view (the root is that view).
 */
public final class SenseLevelGridBinding implements ViewBinding {
    public final View root;
    public final View gridView;

    public SenseLevelGridBinding(View root, View gridView) {
        this.root = root;
        this.gridView = gridView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SenseLevelGridBinding bind(View view) {
        // Only descendants of view are searched, and a view with no matching child gives null.
        View gridView = ViewBindings.findChildViewById(view, R.id.grid_view);
        if (gridView != null) {
            return new SenseLevelGridBinding(view, gridView);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.grid_view));
    }
}

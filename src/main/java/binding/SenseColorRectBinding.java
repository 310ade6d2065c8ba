/*
 * Binds one colour tile: bind finds the single rect child under the given root and keeps both.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of sense_color_rect.xml: one colour tile.
 */
public final class SenseColorRectBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Typed as plain View, so only View methods, such as setting a background, are reachable
     * without a cast.
     */
    public final View rect;

    public SenseColorRectBinding(ConstraintLayout root, View rect) {
        this.root = root;
        this.rect = rect;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming R.id.rect when no child has that id.
     */
    public static SenseColorRectBinding bind(View view) {
        int missingId;
        missingId = R.id.rect;
        View rect = ViewBindings.findChildViewById(view, missingId);
        if (rect != null) {
            // view must itself be a ConstraintLayout, or the cast throws; rect can be any View.
            return new SenseColorRectBinding((ConstraintLayout) view, rect);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

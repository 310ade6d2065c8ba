/*
 * Wraps a single ConstraintLayout row and its title TextView, both set once by the constructor,
 * and getRoot returns that row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;

    public LabelRowBinding(ConstraintLayout root, TextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Holds a title, a list container, an icon, a RecyclerView and a toolbar binding, all final and
 * set by one constructor. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import common.ToolbarBinding;

public final class TextListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final LinearLayout listContainer;
    public final ImageView iconView;
    public final RecyclerView recycler;
    public final ToolbarBinding contentBinding;

    /**
     * The parameters follow the field order and each has its own type, so a misplaced argument
     * fails to compile.
     */
    public TextListBinding(ConstraintLayout root, TextView titleText, LinearLayout listContainer, ImageView iconView, RecyclerView recycler, ToolbarBinding contentBinding) {
        this.root = root;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.iconView = iconView;
        this.recycler = recycler;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Serves two topic rows: kind 7 topic_item (background, cover, name) and kind 6 sense_topic_item
 * (thumbnail, size ratio, name).
 */
public final class RecordItemBinding implements ViewBinding {
    // Which layout this binding was built from.
    public final int kind;
    public final ConstraintLayout root;
    public final View imageView;
    public final View ivCover;
    public final TextView textView;
    public final TextView tvName;

    public RecordItemBinding(ConstraintLayout root, View first, View second, TextView textView, int kind) {
        this.kind = kind;
        this.root = root;
        this.imageView = first;
        this.ivCover = second;
        this.textView = textView;
        this.tvName = textView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}

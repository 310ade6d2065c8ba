package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Serves two record rows: kind 1 challenge_record_item (thumbnail, its container, media length),
 * kind 2 challenge_record_item_v2 (card, thumbnail, date). Fields keep the constructor order.
 */
public final class RecordItemBinding implements ViewBinding {
    // Which layout this binding was built from.
    public final int kind;
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final TextView textView;

    public RecordItemBinding(ConstraintLayout root, View firstView, View secondView, TextView textView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView = textView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}

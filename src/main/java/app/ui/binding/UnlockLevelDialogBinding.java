/*
 * Binds the unlock-level dialog: inflate creates the layout, and bind finds its four children in
 * order, stopping with an exception at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of dialog_unlock_level.xml: close button, level label and the two buttons.
 */
public final class UnlockLevelDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnClose;
    public final TextView tryLevelLabel;
    public final TextView btnPrimary;
    public final TextView btnSecondary;

    /**
     * Stores each view as given. tryLevelLabel, btnPrimary and btnSecondary are all TextViews, so
     * swapping them in a call still compiles.
     */
    public UnlockLevelDialogBinding(ConstraintLayout root, ImageView btnClose, TextView tryLevelLabel, TextView btnPrimary, TextView btnSecondary) {
        this.root = root;
        this.btnClose = btnClose;
        this.tryLevelLabel = tryLevelLabel;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static UnlockLevelDialogBinding inflate(LayoutInflater inflater) {
        // A null parent and attach false give a detached root for the caller to add to a window or
        // parent.
        return bind(inflater.inflate(R.layout.dialog_unlock_level, null, false));
    }

    public static UnlockLevelDialogBinding bind(View view) {
        // missingId is updated before each lookup, so the error names the child that failed.
        int missingId;
        missingId = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(view, missingId);
        if (btnClose != null) {
            missingId = R.id.try_level_label;
            TextView tryLevelLabel = ViewBindings.findChildViewById(view, missingId);
            if (tryLevelLabel != null) {
                missingId = R.id.btn_primary;
                TextView btnPrimary = ViewBindings.findChildViewById(view, missingId);
                if (btnPrimary != null) {
                    missingId = R.id.btn_secondary;
                    TextView btnSecondary = ViewBindings.findChildViewById(view, missingId);
                    if (btnSecondary != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return new UnlockLevelDialogBinding((ConstraintLayout) view, btnClose, tryLevelLabel, btnPrimary, btnSecondary);
                    }
                }
            }
        }
        // If btn_close and try_level_label exist but btn_primary does not, this throws with
        // btn_primary's resource name, and btn_secondary is never looked up.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

/*
 * Holds ConfirmDialog's title, message and two button views. inflate builds dialog_app with no
 * parent and hands the tree to bind. bind finds the four required children in a fixed order and
 * fails on the first one absent. The root is the inflated view itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of dialog_app.xml: title, message and two buttons of ConfirmDialog.
 */
public final class AppDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvTitle;
    public final TextView tvMessge;
    public final TextView btnPrimary;
    public final TextView btnSecondary;

    public AppDialogBinding(ConstraintLayout root, TextView tvTitle, TextView tvMessge, TextView btnPrimary, TextView btnSecondary) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvMessge = tvMessge;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, the root's layout_ attributes from XML are not
     * turned into LayoutParams, and the caller is left to attach the returned root.
     */
    public static AppDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_app, null, false));
    }

    public static AppDialogBinding bind(View view) {
        // Lookups run tv_title, tv_messge, btn_primary, btn_secondary. missingId always names the
        // current one, so a layout missing both the message and the secondary button reports
        // tv_messge.
        int missingId;
        missingId = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, missingId);
        if (tvTitle != null) {
            missingId = R.id.tv_messge;
            TextView tvMessge = ViewBindings.findChildViewById(view, missingId);
            if (tvMessge != null) {
                missingId = R.id.btn_primary;
                TextView btnPrimary = ViewBindings.findChildViewById(view, missingId);
                if (btnPrimary != null) {
                    missingId = R.id.btn_secondary;
                    TextView btnSecondary = ViewBindings.findChildViewById(view, missingId);
                    if (btnSecondary != null) {
                        // The view passed to bind must itself be a ConstraintLayout, or this cast
                        // throws.
                        return new AppDialogBinding((ConstraintLayout) view, tvTitle, tvMessge, btnPrimary, btnSecondary);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

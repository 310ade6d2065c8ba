/*
 * Builds the streak dialog's binding, either by inflating dialog_streak or by binding a view that
 * is already inflated. bind looks up nine child views one after another and builds the binding
 * only when every one is found. Otherwise it throws, naming the first id that was missing. inflate
 * is just bind applied to a freshly inflated, unattached root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of dialog_streak.xml: streak title, image, count, message and the two buttons.
 */
public final class StreakDialogBinding implements ViewBinding {
    /**
     * The inflated layout's root, cast from the view passed to bind.
     */
    public final ConstraintLayout root;
    public final TextView tvStreakTitle;
    public final ImageView ivStreak;
    public final TextView tvStreakCount;
    public final TextView tvTitle;
    public final TextView tvMessge;
    public final LinearLayout btnPrimary;
    public final ImageView ivWatchAds;
    public final TextView tvPrimary;
    public final TextView btnSecondary;

    /**
     * Only stores references; bind is the path that guarantees none of them are null.
     */
    public StreakDialogBinding(ConstraintLayout root, TextView tvStreakTitle, ImageView ivStreak, TextView tvStreakCount, TextView tvTitle, TextView tvMessge, LinearLayout btnPrimary, ImageView ivWatchAds, TextView tvPrimary, TextView btnSecondary) {
        this.root = root;
        this.tvStreakTitle = tvStreakTitle;
        this.ivStreak = ivStreak;
        this.tvStreakCount = tvStreakCount;
        this.tvTitle = tvTitle;
        this.tvMessge = tvMessge;
        this.btnPrimary = btnPrimary;
        this.ivWatchAds = ivWatchAds;
        this.tvPrimary = tvPrimary;
        this.btnSecondary = btnSecondary;
    }

    /**
     * Returns the same stored root on every call.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static StreakDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams generated from its layout_ attributes,
        // and nothing is attached; the caller places getRoot() into its dialog window.
        return bind(inflater.inflate(R.layout.dialog_streak, null, false));
    }

    public static StreakDialogBinding bind(View view) {
        // Holds the id of the lookup in progress, so when one lookup fails the exception reports
        // exactly that id. For example, if tv_title is absent, the chain stops after
        // tv_streak_count succeeds and the message names tv_title.
        int missingId;
        missingId = R.id.tv_streak_title;
        // ViewBindings.findChildViewById searches the children of view via findViewById, not view
        // itself, so the root's own id can never satisfy a lookup.
        TextView tvStreakTitle = ViewBindings.findChildViewById(view, missingId);
        // Each nested check runs only if the one before it succeeded, which keeps missingId
        // pointing at the first failure.
        if (tvStreakTitle != null) {
            missingId = R.id.iv_streak;
            ImageView ivStreak = ViewBindings.findChildViewById(view, missingId);
            if (ivStreak != null) {
                missingId = R.id.tv_streak_count;
                TextView tvStreakCount = ViewBindings.findChildViewById(view, missingId);
                if (tvStreakCount != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(view, missingId);
                    if (tvTitle != null) {
                        missingId = R.id.tv_messge;
                        TextView tvMessge = ViewBindings.findChildViewById(view, missingId);
                        if (tvMessge != null) {
                            missingId = R.id.btn_primary;
                            LinearLayout btnPrimary = ViewBindings.findChildViewById(view, missingId);
                            if (btnPrimary != null) {
                                missingId = R.id.iv_watch_ads;
                                ImageView ivWatchAds = ViewBindings.findChildViewById(view, missingId);
                                if (ivWatchAds != null) {
                                    missingId = R.id.tv_primary;
                                    TextView tvPrimary = ViewBindings.findChildViewById(view, missingId);
                                    if (tvPrimary != null) {
                                        missingId = R.id.btn_secondary;
                                        TextView btnSecondary = ViewBindings.findChildViewById(view, missingId);
                                        if (btnSecondary != null) {
                                            // The cast requires the bound view to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException even when all children exist.
                                            return new StreakDialogBinding((ConstraintLayout) view, tvStreakTitle, ivStreak, tvStreakCount, tvTitle, tvMessge, btnPrimary, ivWatchAds, tvPrimary, btnSecondary);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:type/name form of that id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

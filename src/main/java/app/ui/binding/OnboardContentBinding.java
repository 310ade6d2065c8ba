/*
 * Binds one onboarding page: bind looks up the title and the media3 PlayerView below the given
 * root, and the fields then give the page direct access to both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;

/**
 * Binding of fragment_onboard_content.xml: page title and its video preview.
 */
public final class OnboardContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvTitle;
    public final PlayerView onboardPreview;

    public OnboardContentBinding(ConstraintLayout root, TextView tvTitle, PlayerView onboardPreview) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.onboardPreview = onboardPreview;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardContentBinding bind(View view) {
        // Tracks the id under lookup, so the exception below names whichever child was missing.
        int missingId;
        missingId = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, missingId);
        if (tvTitle != null) {
            missingId = R.id.onboard_preview;
            PlayerView onboardPreview = ViewBindings.findChildViewById(view, missingId);
            if (onboardPreview != null) {
                // The root passed in must itself be a ConstraintLayout; the two children only need
                // the listed ids.
                return new OnboardContentBinding((ConstraintLayout) view, tvTitle, onboardPreview);
            }
        }
        // Thrown when tv_title or onboard_preview is absent, naming the first missing id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

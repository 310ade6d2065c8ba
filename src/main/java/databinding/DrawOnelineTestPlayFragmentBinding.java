/*
 * Binds the one-line tutorial board screen. inflate creates draw_oneline_test_play_fragment with
 * no parent and passes it to bind. bind checks four required children in order and only then wraps
 * the toolbar child through FragmentGamePlayBinding.bindToolbar into a ThreeLabelBinding, so the
 * toolbar is held as a nested binding rather than a plain view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FragmentGamePlayBinding;
import app.ui.binding.ThreeLabelBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView;

/**
 * Binding of draw_oneline_test_play_fragment.xml: the tutorial board under the game toolbar, the
 * wrong mark and the firework.
 */
public final class DrawOnelineTestPlayFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView fireworkAnim;
    public final ImageView ivWrong;
    public final DrawOneLineView onelineView;
    public final ThreeLabelBinding toolbar;

    public DrawOnelineTestPlayFragmentBinding(ConstraintLayout root, LottieAnimationView fireworkAnim, ImageView ivWrong, DrawOneLineView onelineView, ThreeLabelBinding toolbar) {
        this.root = root;
        this.fireworkAnim = fireworkAnim;
        this.ivWrong = ivWrong;
        this.onelineView = onelineView;
        this.toolbar = toolbar;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static DrawOnelineTestPlayFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.draw_oneline_test_play_fragment, null, false));
    }

    public static DrawOnelineTestPlayFragmentBinding bind(View view) {
        // Order is firework_anim, iv_wrong, oneline_view, toolbar. missingId holds the id being
        // checked, so the exception names the first absent one: a layout without iv_wrong reports
        // iv_wrong even if oneline_view is also gone.
        int missingId;
        missingId = R.id.firework_anim;
        LottieAnimationView fireworkAnim = ViewBindings.findChildViewById(view, missingId);
        if (fireworkAnim != null) {
            missingId = R.id.iv_wrong;
            ImageView ivWrong = ViewBindings.findChildViewById(view, missingId);
            if (ivWrong != null) {
                missingId = R.id.oneline_view;
                DrawOneLineView onelineView = ViewBindings.findChildViewById(view, missingId);
                if (onelineView != null) {
                    missingId = R.id.toolbar;
                    // Found as a plain View because only its presence is checked here; anything
                    // bindToolbar needs inside it is resolved by that call.
                    View toolbar = ViewBindings.findChildViewById(view, missingId);
                    if (toolbar != null) {
                        // The root passed in must be a ConstraintLayout for this cast to succeed.
                        return new DrawOnelineTestPlayFragmentBinding((ConstraintLayout) view, fireworkAnim, ivWrong, onelineView, FragmentGamePlayBinding.bindToolbar(toolbar));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

/*
 * Builds the game screen's binding from an inflated view. bind looks up each child by id in a
 * fixed order and stops at the first one missing. The toolbar child is not kept as a plain View;
 * bindToolbar turns it into a nested ThreeLabelBinding before the outer binding is made. Either
 * method throws a NullPointerException that names the missing id's resource, and it returns
 * nothing partial.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView;
import com.veltelix.ads.NativeAdView;

/**
 * Binding of fragment_game_play.xml: the brain-gym board under its toolbar (layout_game_toolbar:
 * back button, three labels, two dividers), the wrong mark, the firework and a native ad.
 */
public final class FragmentGamePlayBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout, so a layout with another root type
     * fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final LottieAnimationView fireworkAnim;
    public final ImageView ivWrong;
    public final NativeAdView nativeAd;
    public final DrawOneLineView onelineView;
    /**
     * This is a nested binding over the toolbar's children, not the toolbar view itself.
     */
    public final ThreeLabelBinding toolbar;
    public final TextView tvChallenge;

    /**
     * The constructor does no checks; bind is the path that ensures every field is non-null.
     */
    public FragmentGamePlayBinding(ConstraintLayout root, LottieAnimationView fireworkAnim, ImageView ivWrong, NativeAdView nativeAd, DrawOneLineView onelineView, ThreeLabelBinding toolbar, TextView tvChallenge) {
        this.root = root;
        this.fireworkAnim = fireworkAnim;
        this.ivWrong = ivWrong;
        this.nativeAd = nativeAd;
        this.onelineView = onelineView;
        this.toolbar = toolbar;
        this.tvChallenge = tvChallenge;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentGamePlayBinding bind(View view) {
        // missingId is set before each lookup, so when a lookup returns null the final throw names
        // that id. For example, if iv_wrong is absent the message names iv_wrong, and the later
        // ids are never searched.
        int missingId;
        missingId = R.id.firework_anim;
        LottieAnimationView fireworkAnim = ViewBindings.findChildViewById(view, missingId);
        if (fireworkAnim != null) {
            missingId = R.id.iv_wrong;
            ImageView ivWrong = ViewBindings.findChildViewById(view, missingId);
            if (ivWrong != null) {
                missingId = R.id.native_ad;
                NativeAdView nativeAd = ViewBindings.findChildViewById(view, missingId);
                if (nativeAd != null) {
                    missingId = R.id.oneline_view;
                    DrawOneLineView onelineView = ViewBindings.findChildViewById(view, missingId);
                    if (onelineView != null) {
                        missingId = R.id.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(view, missingId);
                        if (toolbarView != null) {
                            // The toolbar is bound before tv_challenge is looked up, so a view
                            // missing inside the toolbar throws from bindToolbar, naming the
                            // toolbar's child id, before tv_challenge is checked.
                            ThreeLabelBinding toolbar = bindToolbar(toolbarView);
                            missingId = R.id.tv_challenge;
                            TextView tvChallenge = ViewBindings.findChildViewById(view, missingId);
                            if (tvChallenge != null) {
                                return new FragmentGamePlayBinding((ConstraintLayout) view, fireworkAnim, ivWrong, nativeAd, onelineView, toolbar, tvChallenge);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName gives the id in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    /**
     * Binds layout_game_toolbar.xml (included as @id/toolbar): image is the back button.
     */
    public static ThreeLabelBinding bindToolbar(View view) {
        int missingId;
        missingId = R.id.btn_back;
        ImageView btnBack = ViewBindings.findChildViewById(view, missingId);
        if (btnBack != null) {
            // These ids are searched only under the toolbar view passed in, not the whole screen.
            missingId = R.id.divider_one;
            View dividerOne = ViewBindings.findChildViewById(view, missingId);
            if (dividerOne != null) {
                missingId = R.id.divider_two;
                View dividerTwo = ViewBindings.findChildViewById(view, missingId);
                if (dividerTwo != null) {
                    missingId = R.id.label_one;
                    TextView labelOne = ViewBindings.findChildViewById(view, missingId);
                    if (labelOne != null) {
                        missingId = R.id.label_two;
                        TextView labelTwo = ViewBindings.findChildViewById(view, missingId);
                        if (labelTwo != null) {
                            missingId = R.id.label_three;
                            TextView labelThree = ViewBindings.findChildViewById(view, missingId);
                            if (labelThree != null) {
                                // The toolbar's own root must be a ConstraintLayout for this cast
                                // to succeed.
                                return new ThreeLabelBinding((ConstraintLayout) view, btnBack, dividerOne, dividerTwo, labelOne, labelTwo, labelThree, 0);
                            }
                        }
                    }
                }
            }
        }
        // As in bind, missingId here holds the first toolbar id that was not found.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

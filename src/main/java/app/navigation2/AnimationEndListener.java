/*
 * Animation listener that acts on a single view only once its animation finishes. Kind 0 passes
 * the view to i0_2.m0, while kinds 1, 2, 3 and any other value all pass it to i0_2.D. Start and
 * repeat events are ignored, so a repeating animation triggers the action only at its final end.
 */
package app.navigation2;

import android.view.View;
import android.view.animation.Animation;

/**
 * [Animation.AnimationListener] that applies a view action chosen by [kind]
 * when the animation ends.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;

    public AnimationEndListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        View view = this.view;
        // The separate cases 1–3 behave exactly like default; only kind 0 takes a different path.
        switch (kind) {
            case 0: {
                com.facebook.internal.i0_2.m0(view);
                break;
            }
            case 1: {
                com.facebook.internal.i0_2.D(view);
                break;
            }
            case 2: {
                com.facebook.internal.i0_2.D(view);
                break;
            }
            case 3: {
                com.facebook.internal.i0_2.D(view);
                break;
            }
            default: {
                com.facebook.internal.i0_2.D(view);
            }
        }
    }

    /**
     * Left empty on purpose, so repeats cause no view changes.
     */
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}

/*
 * Updates the sheet-side margin of a view on each animation frame: the animated fraction, the
 * start value and 0 go to zf.a_2.b, and its result is written to the left margin for side 0 or the
 * right margin otherwise.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int startValue;
    public final View view;

    public SideSheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startValue, View view) {
        this.sheet = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startValue = startValue;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SideSheetEdge edge = this.sheet.a;
        int margin = zf.a_2.b(valueAnimator.getAnimatedFraction(), this.startValue, 0);
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        switch (edge.side) {
            case 0:
                marginLayoutParams.leftMargin = margin;
                break;
            default:
                marginLayoutParams.rightMargin = margin;
                break;
        }
        // params is only changed in place, so requestLayout is needed for the new margin to be
        // measured and drawn.
        this.view.requestLayout();
    }
}

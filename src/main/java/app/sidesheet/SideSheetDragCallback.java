/*
 * Maps drag events on a side sheet onto the wrapped SideSheetBehavior, asking its SideSheetEdge in
 * field a for every side-dependent position so one callback serves the left edge (side 0) and the
 * right edge. The release handler picks a settle state and hands it to the behavior's y method;
 * the horizontal callback passes side-dependent bounds to d_2.j, and the vertical one returns the
 * view's own top.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.e_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import v6.d_2;

public final class SideSheetDragCallback extends e_2 {
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.sheet = sideSheetBehavior;
    }

    /**
     * Chooses target state 3 or 5 from the release velocity: an outward fling gives 3; near the
     * settle target a dismissing fling or a position past halfway gives 5, else 3; a fling whose x
     * speed beats its y speed gives 5.
     */
    @Override
    public final void B(View view, float xVelocity, float yVelocity) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        int targetState;
        if (!sideSheetBehavior.a.isFlingOutward(xVelocity)) {
            if (sideSheetBehavior.a.isNearSettleTarget(view, xVelocity)) {
                if (!sideSheetBehavior.a.isFlingDismissing(xVelocity, yVelocity) && !sideSheetBehavior.a.isBeyondHalfwayPoint(view)) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                int left = view.getLeft();
                if (Math.abs(left - sideSheetBehavior.a.getExpandedOffset()) < Math.abs(left - sideSheetBehavior.a.getHiddenOffset())) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else {
                targetState = 5;
            }
        } else {
            targetState = 3;
        }
        sideSheetBehavior.y(view, true, targetState);
    }

    @Override
    public final boolean E(int pointerId, View view) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        int state = sideSheetBehavior.h;
        boolean captured = false;
        // No view is taken while state h is 1; otherwise only the view held by reference p
        // qualifies, and a null reference or a different view returns false.
        if (state == 1) {
            return false;
        }
        Reference reference = sideSheetBehavior.p;
        if (reference != null && reference.get() == view) {
            captured = true;
        }
        return captured;
    }

    @Override
    public final int m(View view, int left) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        SideSheetEdge edge = sideSheetBehavior.a;
        int min;
        // Side 0 uses minus l as the lower bound and o as the upper; the right edge uses
        // getExpandedOffset() and m; both go to d_2.j with the proposed left.
        switch (edge.side) {
            case 0:
                min = -edge.sheet.l;
                break;
            default:
                min = edge.getExpandedOffset();
                break;
        }
        SideSheetEdge currentEdge = sideSheetBehavior.a;
        int max;
        switch (currentEdge.side) {
            case 0:
                max = currentEdge.sheet.o;
                break;
            default:
                max = currentEdge.sheet.m;
                break;
        }
        return d_2.j(left, min, max);
    }

    @Override
    public final int n(View view, int top) {
        // Ignores the proposed top and returns the current one.
        return view.getTop();
    }

    @Override
    public final int u(View view) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        return sideSheetBehavior.l + sideSheetBehavior.o;
    }

    @Override
    public final void z(int state) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        // Only state 1 is forwarded to x, and only while g is set; every other state is ignored
        // here.
        if (sideSheetBehavior.g && state == 1) {
            sideSheetBehavior.x(1);
        }
    }

    @Override
    public final void A(View view, int left, int top) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        View sibling = null;
        // The sibling in q_3 is optional; when present its margin follows the sheet. On the right
        // edge with m 1000 and a sheet left of 700 the right margin becomes 300; on side 0 the
        // left margin takes the sheet's right.
        Reference reference = sideSheetBehavior.q_3;
        if (reference != null) {
            sibling = (View) reference.get();
        }
        if (sibling != null) {
            // Cast without a check, so the sibling must use margin layout params; null params skip
            // the update.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
            if (marginLayoutParams != null) {
                SideSheetEdge edge = sideSheetBehavior.a;
                int childLeft = view.getLeft();
                int childRight = view.getRight();
                SideSheetBehavior edgeSheet = edge.sheet;
                switch (edge.side) {
                    case 0:
                        if (childLeft <= edgeSheet.m) {
                            marginLayoutParams.leftMargin = childRight;
                        }
                        break;
                    default:
                        {
                            int parentWidth = edgeSheet.m;
                            if (childLeft <= parentWidth) {
                                marginLayoutParams.rightMargin = parentWidth - childLeft;
                            }
                            break;
                        }
                }
                // setLayoutParams requests a new layout, so the sibling picks up the changed
                // margin.
                sibling.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.v;
        if (!set.isEmpty()) {
            sideSheetBehavior.a.getRelativeOffset(left);
            Iterator it = set.iterator();
            if (it.hasNext()) {
                android.support.v4.media.session.a_2.z(it.next());
                throw null;
            }
        }
    }
}

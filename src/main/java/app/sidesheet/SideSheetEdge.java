/*
 * Computes side-dependent positions for a SideSheetBehavior: expanded and hidden offsets, the
 * halfway and fling checks used when a drag is released, margin access and the expansion fraction.
 * Each method branches on side and reads the behavior's l, m, n, o and k fields, so the same drag
 * logic works for either edge.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import he.f_2;

/** Edge-specific positions of a side sheet: side 0 is the left edge, any other value the right edge. */
public final class SideSheetEdge extends f_2 {
    public final int side;
    public final SideSheetBehavior sheet;

    public SideSheetEdge(SideSheetBehavior sideSheetBehavior, int side) {
        super();
        this.side = side;
        this.sheet = sideSheetBehavior;
    }

    public final int getExpandedOffset() {
        int side = this.side;
        SideSheetBehavior sideSheetBehavior = this.sheet;
        switch (side) {
            case 0:
                // Clamped at 0 on both sides; on the right edge the sheet sits l + o in from the
                // hidden offset, so hidden 1000, l 300 and o 20 give 680.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                return Math.max(0, getHiddenOffset() - sideSheetBehavior.l - sideSheetBehavior.o);
        }
    }

    public final int getHiddenEdgeDistance(View view) {
        int side = this.side;
        SideSheetBehavior sideSheetBehavior = this.sheet;
        switch (side) {
            case 0:
                // Adds o on the outward side: right + o on side 0, left - o on the right edge.
                return view.getRight() + sideSheetBehavior.o;
            default:
                return view.getLeft() - sideSheetBehavior.o;
        }
    }

    public final int getHiddenOffset() {
        int side = this.side;
        SideSheetBehavior sideSheetBehavior = this.sheet;
        switch (side) {
            case 0:
                return -sideSheetBehavior.l - sideSheetBehavior.o;
            default:
                return sideSheetBehavior.m;
        }
    }

    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        switch (this.side) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    public final int marginOf(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    public final int marginOfLayout(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.side) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    /**
     * Positive velocity counts on side 0 and negative on the right edge, so flipping the sign
     * flips the result.
     */
    public final boolean isFlingOutward(float velocity) {
        switch (this.side) {
            case 0:
                return velocity > 0.0F;
            default:
                return velocity < 0.0F;
        }
    }

    public final boolean isBeyondHalfwayPoint(View view) {
        switch (this.side) {
            case 0:
                // On the right edge the halfway mark is the mean of the two offsets: expanded 700
                // and hidden 1000 put it at 850, so a left of 900 returns true.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                {
                    int left = view.getLeft();
                    int hiddenOffset = getHiddenOffset();
                    return left > (getExpandedOffset() + hiddenOffset) / 2;
                }
        }
    }

    public final boolean isFlingDismissing(float xVelocity, float yVelocity) {
        // The x speed must exceed both the y speed and 500; x -600 with y 100 passes, x 400 does
        // not.
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
    }

    public final boolean isNearSettleTarget(View view, float velocity) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        switch (this.side) {
            case 0:
                {
                    float left = view.getLeft();
                    // Projects the edge by velocity times k and tests the result against 0.5;
                    // velocity 0 and left 0 sum to 0, so false.
                    return Math.abs(velocity * sideSheetBehavior.k + left) > 0.5F;
                }
            default:
                {
                    float right = view.getRight();
                    return Math.abs(velocity * sideSheetBehavior.k + right) > 0.5F;
                }
        }
    }

    /**
     * Maps offset linearly from hidden (0) to expanded (1): on the right edge, hidden 1000 and
     * expanded 700 give 0.5 at offset 850.
     */
    public final float getRelativeOffset(int offset) {
        switch (this.side) {
            case 0:
                {
                    float hiddenOffset = getHiddenOffset();
                    return (offset - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
                }
            default:
                {
                    float hiddenOffset = getHiddenOffset();
                    return (hiddenOffset - offset) / (hiddenOffset - getExpandedOffset());
                }
        }
    }
}

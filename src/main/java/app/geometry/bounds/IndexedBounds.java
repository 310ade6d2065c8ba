/*
 * Pairs a rectangle with an integer index and orders instances by that index, highest first.
 */
package app.geometry.bounds;

import android.graphics.PointF;
import android.graphics.RectF;

public final class IndexedBounds implements Comparable {
    public final RectF bounds;
    public final int index;

    public IndexedBounds(int index, RectF bounds) {
        this.bounds = bounds;
        this.index = index;
    }

    /**
     * Grows rectF in place just enough to contain the point. A point already inside leaves it
     * unchanged.
     */
    public static void unionInto(RectF rectF, PointF pointF) {
        rectF.left = Math.min(rectF.left, pointF.x);
        rectF.top = Math.min(rectF.top, pointF.y);
        rectF.right = Math.max(rectF.right, pointF.x);
        rectF.bottom = Math.max(rectF.bottom, pointF.y);
    }

    @Override
    public final int compareTo(Object obj) {
        return -Integer.valueOf(this.index).compareTo(Integer.valueOf(((IndexedBounds) obj).index));
    }
}

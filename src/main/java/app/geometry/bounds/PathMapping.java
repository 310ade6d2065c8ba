/*
 * Contract for mapping points and for creating a segment object from an index and its bounds.
 */
package app.geometry.bounds;

import android.graphics.PointF;
import android.graphics.RectF;

public interface PathMapping {
    PointF mapPoint(PointF point);

    Object createSegment(int index, RectF rectF);
}

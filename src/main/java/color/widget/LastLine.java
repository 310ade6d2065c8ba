/*
 * An immutable value that holds a line segment from a start point to an end point, together with
 * the Paint used to draw it. Equality, hash and text form all cover the five fields.
 */
package color.widget;

import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class LastLine {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final Paint mPaint;

    public LastLine(float startX, float startY, float endX, float endY, Paint mPaint) {
        Intrinsics.checkNotNullParameter(mPaint, "mPaint");
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.mPaint = mPaint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LastLine)) return false;
        LastLine lastLine = (LastLine) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.startX, lastLine.startX) == 0 && Float.compare(this.startY, lastLine.startY) == 0 && Float.compare(this.endX, lastLine.endX) == 0 && Float.compare(this.endY, lastLine.endY) == 0 && Intrinsics.areEqual(this.mPaint, lastLine.mPaint);
    }

    @Override
    public int hashCode() {
        // Fields are folded in order with a multiplier of 31. Floats that are equal under
        // Float.compare have equal Float.hashCode values, which keeps this consistent with equals.
        return (((((((Float.hashCode(this.startX) * 31) + Float.hashCode(this.startY)) * 31) + Float.hashCode(this.endX)) * 31) + Float.hashCode(this.endY)) * 31) + this.mPaint.hashCode();
    }

    @Override
    public String toString() {
        float startX = this.startX;
        float startY = this.startY;
        float endX = this.endX;
        float endY = this.endY;
        Paint paint = this.mPaint;
        return "LastLine(startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY + ", mPaint=" + paint + ")";
    }
}

/*
 * A Paint set up with a PorterDuff transfer mode, and optionally with anti-aliasing. Its setAlpha
 * clamps input to the range 0 to 255, and it ignores calls that set text locales.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import utils.GeometryUtils;

public final class ClampedPaint extends Paint {
    public ClampedPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        // Below API 30, the clamped alpha is written into the top byte of the color. For example,
        // color 0x80FF0000 with setAlpha(300) clamps to 255 and becomes 0xFFFF0000.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            PointF point = GeometryUtils.sharedPoint;
            int clampedAlpha = Math.max(0, Math.min(255, alpha));
            setColor((color & 0x00FFFFFF) | (clampedAlpha << 24));
            return;
        }
        PointF point = GeometryUtils.sharedPoint;
        // From API 30, the framework setter is used with the same clamping; for example, -5
        // becomes 0.
        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        // Text locales are intentionally ignored.
    }

    // The int argument only selects this overload, which enables anti-aliasing.
    public ClampedPaint(PorterDuff.Mode mode, int variant) {
        // ANTI_ALIAS_FLAG turns anti-aliasing on from construction.
        super(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }
}

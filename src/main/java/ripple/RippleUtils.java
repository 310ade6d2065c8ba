/*
 * Helpers for ripple color state lists and view state arrays.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {
    public static final String TAG = RippleUtils.class.getSimpleName();
    public static final int[] ENABLED_PRESSED_STATE_SET = {16842910, 16842919};

    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // Warns only on SDK 27 or lower, when the default color is fully transparent but the
            // color for ENABLED_PRESSED_STATE_SET is not. The list is returned unchanged either
            // way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        // A null list becomes a single-color list holding the int 0.
        return ColorStateList.valueOf(0);
    }

    public static boolean hasEnabledAndActiveState(int[] states) {
        boolean enabledState = false;
        boolean activeState = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabledState = true;
            }
            if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                activeState = true;
            }
        }
        // True only when the states include enabled and at least one of focused, pressed or
        // hovered. For example, {enabled, pressed} gives true, while {pressed} alone gives false.
        return enabledState && activeState;
    }
}

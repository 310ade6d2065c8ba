/*
 * A touch listener with two behaviours, chosen by type.
 */
package color.widget;

import android.view.MotionEvent;
import android.view.View;

import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview;

public final class TouchHandler implements View.OnTouchListener {
    public final int type;

    public TouchHandler(int type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Type 0 consumes only move events by returning true, and lets every other action through.
        switch (this.type) {
            case 0:
                // 2 is MotionEvent.ACTION_MOVE
                return motionEvent.getAction() == 2;
            default:
                // Any other type asks for focus if the view lacks it, and it never consumes the
                // touch.
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                return false;
        }
    }
}

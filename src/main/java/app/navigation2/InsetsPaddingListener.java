package app.navigation2;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;


/**
 * [View.OnApplyWindowInsetsListener] that pads the view by the current inset on each
 * side whose flag is [true], falling back to the target view's own padding where the
 * inset is zero; sides whose flag is [false] get no padding.
 *
 * Below API 30 the [WindowInsets] are returned unchanged.
 */
public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final boolean applyLeft;
    public final View targetView;
    public final boolean applyTop;
    public final boolean applyRight;
    public final boolean applyBottom;

    public InsetsPaddingListener(View targetView, boolean applyLeft, boolean applyTop, boolean applyRight,
            boolean applyBottom) {
        this.applyLeft = applyLeft;
        this.targetView = targetView;
        this.applyTop = applyTop;
        this.applyRight = applyRight;
        this.applyBottom = applyBottom;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Below API 30 neither padding nor insets change; the view keeps whatever padding it
        // already had.
        if (Build.VERSION.SDK_INT < 30) {
            return windowInsets;
        }

        Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
        // Per side: a false flag gives 0, a positive inset wins, and a zero inset keeps
        // targetView's current padding. Example: applyTop with inset top 0 and padding 16 gives
        // 16; with inset top 24 it gives 24.
        int left = this.applyLeft ? insets.left > 0 ? insets.left : targetView.getPaddingLeft() : 0;
        int top = this.applyTop ? insets.top > 0 ? insets.top : targetView.getPaddingTop() : 0;
        int right = this.applyRight ? insets.right > 0 ? insets.right : targetView.getPaddingRight() : 0;
        int bottom = this.applyBottom ? insets.bottom > 0 ? insets.bottom : targetView.getPaddingBottom() : 0;
        // Padding goes on the view passed in, which may differ from targetView, whose padding was
        // read above.
        view.setPadding(left, top, right, bottom);
        // The insets are returned as received, not consumed.
        return windowInsets;
    }
}

package adsbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of native_shimmer.xml, the placeholder shown while a native ad loads.
 */
public final class NativeShimmerBinding implements ViewBinding {
    public final FrameLayout root;

    public NativeShimmerBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }

    public static NativeShimmerBinding bind(View view) {
        return new NativeShimmerBinding((FrameLayout) view);
    }
}

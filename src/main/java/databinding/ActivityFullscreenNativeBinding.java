package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

/**
 * Binding of activity_fullscreen_native: the root and the full-screen native ad slot
 * (R.id.nativeAd). The last constructor argument is the merged-binding kind the callers pass.
 */
public final class ActivityFullscreenNativeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NativeAdView nativeAd;

    public ActivityFullscreenNativeBinding(ConstraintLayout root, NativeAdView nativeAd, int kind) {
        this.root = root;
        this.nativeAd = nativeAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Binds the full-page native ad layout: bind finds the ad view and the loading view by id and
 * stores them, throwing for the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.veltelix.ads.NativeAdView;

/**
 * Binding of fragment_native_full.xml (also read as FragmentNativeFullBinding): the full-page
 * native ad and the included loading view.
 */
public final class NativeFullBinding implements ViewBinding {
    public final FrameLayout root;
    public final NativeAdView nativeAdView;
    /**
     * Typed only as ViewBinding, so callers reach the loading view through its getRoot.
     */
    public final ViewBinding layoutLoading;

    public NativeFullBinding(FrameLayout root, NativeAdView nativeAdView, ViewBinding layoutLoading) {
        this.root = root;
        this.nativeAdView = nativeAdView;
        this.layoutLoading = layoutLoading;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }

    public static NativeFullBinding bind(View view) {
        int missingId = R.id.nativeAdView;
        NativeAdView nativeAdView = ViewBindings.findChildViewById(view, missingId);
        if (nativeAdView != null) {
            missingId = R.id.layoutLoading;
            View layoutLoading = ViewBindings.findChildViewById(view, missingId);
            if (layoutLoading != null) {
                // ViewBinding has one abstract method, getRoot, so this lambda is a binding whose
                // getRoot returns the found loading view. It keeps no other views of that layout.
                return new NativeFullBinding((FrameLayout) view, nativeAdView, () -> layoutLoading);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}

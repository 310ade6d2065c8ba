/*
 * Click handler that collapses a native ad view. Its two flags decide whether the extra view and
 * the whole ad view are hidden. It always hides both option views and the ad content view.
 */
package app.ads2;

import android.view.View;

import com.veltelix.ads.NativeAdView;

import java.util.Arrays;
import java.util.Iterator;

public final class NativeAdClickListener implements View.OnClickListener {

    public final NativeAdView nativeAdView;

    public final boolean hideExtraView;

    public final boolean hideAdView;

    public NativeAdClickListener(NativeAdView nativeAdView, boolean hideExtraView, boolean hideAdView) {
        this.nativeAdView = nativeAdView;
        this.hideExtraView = hideExtraView;
        this.hideAdView = hideAdView;
    }

    @Override
    public final void onClick(View view) {
        NativeAdView nativeAdView = this.nativeAdView;
        if (this.hideExtraView) {
            View view2 = nativeAdView.extraView;
            if (view2 != null) {
                // GONE, so hidden views also give up their layout space.
                view2.setVisibility(View.GONE);
            }
        } else {
            int defaultValue = NativeAdView.DEFAULT_VALUE;
        }
        if (this.hideAdView) {
            nativeAdView.setVisibility(View.GONE);
        }
        // Hide the option views added by NativeAdLayoutListener.
        Iterator iterator = Arrays.asList(new Integer[]{17895697, 35791394}).iterator();
        while (iterator.hasNext()) {
            Integer viewId = (Integer) iterator.next();
            // A lookup returns null when the layout listener never added that view, for example
            // when no position was above 4.
            View optionView = nativeAdView.findViewById(viewId);
            if (optionView != null) {
                optionView.setVisibility(View.GONE);
            }
        }
        // Unlike the extra view, adContentView is not null-checked, so the NativeAdView must have
        // it set before a click.
        nativeAdView.adContentView.setVisibility(View.GONE);
    }
}

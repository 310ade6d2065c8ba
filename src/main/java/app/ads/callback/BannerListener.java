package app.ads.callback;

import android.view.View;

/**
 * Hears how a banner or inline native load ends: its view, or failure. Callers also spell these
 * onLoaded/onViewBound/onViewReady and onFailed/onRetry; those forward here.
 */
public interface BannerListener {
    void onAdLoaded(View view);

    void onAdFailed();

    default void onLoaded(View view) {
        onAdLoaded(view);
    }

    default void onViewBound(View view) {
        onAdLoaded(view);
    }

    default void onViewReady(View view) {
        onAdLoaded(view);
    }

    default void onFailed() {
        onAdFailed();
    }

    default void onRetry() {
        onAdFailed();
    }
}

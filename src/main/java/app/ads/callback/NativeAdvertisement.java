package app.ads.callback;

import android.content.Context;

import com.veltelix.ads.NativeAdView;

/**
 * A native ad: load it, then render it into a NativeAdView. Callers also spell render as
 * show/bindView; those forward here.
 */
public interface NativeAdvertisement {
    NativeAdvertisement load(Context context, NativeCallback callback);

    void render(NativeAdView view);

    default void show(NativeAdView view) {
        render(view);
    }

    default void bindView(NativeAdView view) {
        render(view);
    }
}

/*
 * Adapts an image to the Google native-ad image type; each instance is built from either a
 * drawable or a URI, and the other field stays null.
 */
package app.ads.facebook;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class FacebookNativeImage extends NativeAd.Image {
    public Drawable drawable;
    public Uri uri;

    public FacebookNativeImage(Drawable drawable) {
        this.drawable = drawable;
    }

    public FacebookNativeImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final double getScale() {
        // The scale is fixed at 1.0 whichever constructor was used.
        return 1.0;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }
}

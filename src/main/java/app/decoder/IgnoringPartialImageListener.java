/*
 * Returns false for every partial-image event, so ImageDecoder fails the decode instead of keeping
 * an incomplete image.
 */
package app.decoder;

import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.OnPartialImageListener;

public final class IgnoringPartialImageListener implements OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}

/*
 * Static helpers that set an ImageDecoder's allocator and memory-size policy to fixed raw int
 * values.
 */
package app.decoder;

import android.graphics.ImageDecoder;

public abstract class DecoderOptions {
    public static void applyAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void applyMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}

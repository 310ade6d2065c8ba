/*
 * A ResourceTransform that returns the given resource unchanged whatever size is requested and
 * adds nothing to the cache-key digest, so applying it cannot alter output or cache keys; use the
 * shared INSTANCE.
 */
package app.decoder;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import glide.resource.DecodedResource;
import glide.transform.ResourceTransform;

public final class IdentityTransformation implements ResourceTransform {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final DecodedResource transform(g_2 context, DecodedResource resource, int i, int i2) {
        return resource;
    }
}

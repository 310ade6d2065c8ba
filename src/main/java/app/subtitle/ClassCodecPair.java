/*
 * Immutable pairing of a key Class with an Encoder, both held in final fields.
 */
package app.subtitle;

import conversion.Encoder;

public final class ClassCodecPair {
    public final Class keyType;
    public final Encoder codec;

    public ClassCodecPair(Class keyType, Encoder codec) {
        this.keyType = keyType;
        this.codec = codec;
    }
}

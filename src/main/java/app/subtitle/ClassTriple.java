/*
 * Immutable holder of a key Class, a value Class and a Decoder, all in final fields.
 */
package app.subtitle;

import conversion.Decoder;

public final class ClassTriple {
    public final Class keyType;
    public final Class valueType;
    public final Decoder codec;

    public ClassTriple(Class key, Class value, Decoder codec) {
        this.keyType = key;
        this.valueType = value;
        this.codec = codec;
    }
}

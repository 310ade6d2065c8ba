/*
 * Immutable pairing of a Class with a Converter, both held in final fields.
 */
package app.subtitle;

import conversion.Converter;

public final class ClassBinding {
    public final Class type;
    public final Converter converter;

    public ClassBinding(Class cls, Converter converter) {
        this.type = cls;
        this.converter = converter;
    }
}

/*
 * Three shared static instances, built from different constructor arguments and created once when
 * the class loads.
 */
package app.theme.styles;

import b5.a0_2;

public abstract class DefaultSpecs {
    public static final a0_2 small = new a0_2(4, 0);
    public static final a0_2 medium = new a0_2(5, 0);
    public static final a0_2 large = new a0_2(6);
}

/*
 * Singleton no-argument Kotlin function that returns null on each call.
 */
package app.ads3;

public final  class NullProvider implements kotlin.jvm.functions.Function0 {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final  Object invoke() {
        return null;
    }
}

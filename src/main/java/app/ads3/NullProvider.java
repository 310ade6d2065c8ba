package app.ads3;

/**
 * Stateless provider whose invoke always returns null; share INSTANCE.
 */
public final  class NullProvider implements qm.a_2 {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final  Object invoke() {
        return null;
    }
}

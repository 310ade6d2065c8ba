package app.ads3;

public final class BackPressCallback extends i.x_2 {
    public BackPressCallback() {
        super(false);
    }

    /**
     * Does nothing when invoked.
     */
    @Override
    public final void a() {
    }
}

package app.ads3;

public final class BackPressCallback extends androidx.activity.OnBackPressedCallback {
    public BackPressCallback() {
        super(false);
    }

    /**
     * Does nothing when invoked.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}

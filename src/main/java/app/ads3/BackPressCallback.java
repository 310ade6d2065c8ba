package app.ads3;

public final class BackPressCallback extends androidx.activity.OnBackPressedCallback {
    public BackPressCallback() {
        super(true);
    }

    /**
     * Swallows back: the full-screen native closes only through its close view, which reports the
     * dismissal.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}

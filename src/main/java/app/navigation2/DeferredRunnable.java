package app.navigation2;

import androidx.activity.OnBackPressedCallback;

/**
 * [OnBackPressedCallback] callback that runs a [Runnable] when triggered.
 * For kind 0 the runnable may be null and is then skipped.
 */
public final class DeferredRunnable extends OnBackPressedCallback {
    public final int kind;
    public final Runnable runnable;

    public DeferredRunnable(Runnable runnable, int kind) {
        super(true);
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Runnable runnable = this.runnable;
        // Only kind 0 tolerates a null runnable; any other kind calls run() directly and throws
        // NullPointerException when it is null.
        switch (kind) {
            case 0:
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                runnable.run();
                return;
        }
    }
}

package app.navigation2;

import i.x_2;

/**
 * [x_2] callback that runs a [Runnable] when triggered.
 * For kind 0 the runnable may be null and is then skipped.
 */
public final class DeferredRunnable extends x_2 {
    public final int kind;
    public final Runnable runnable;

    public DeferredRunnable(Runnable runnable, int kind) {
        super(true);
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override // i.x_2
    public final void a() {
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

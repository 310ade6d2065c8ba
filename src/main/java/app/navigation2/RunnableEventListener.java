package app.navigation2;

import app.ads.AdResult;
import app.ads3.BaseAdListener;

/**
 * Minimal [BaseAdListener] that runs an optional [Runnable] in [attach]
 * and ignores [fail].
 */
public final class RunnableEventListener extends BaseAdListener {
    public final Runnable callback;

    public RunnableEventListener(Runnable runnable) {
        this.callback = runnable;
    }

    @Override // app.ads3.BaseAdListener
    public final void attach(AdResult adResult) {
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // app.ads3.BaseAdListener
    public final void fail(String message) {
    }
}

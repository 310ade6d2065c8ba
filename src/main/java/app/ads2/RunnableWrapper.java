/*
 * Holds a task and a mode fixed at construction, with modes 0 and 1 requiring a non-null task.
 * Depending on the mode, run either defers the task to a Handler or runs it inline, catching and
 * logging any Exception.
 */
package app.ads2;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.ext.FragmentExtensionsKt;

public final class RunnableWrapper implements Runnable {
    public final int mode;
    public final Runnable task;

    public RunnableWrapper(Runnable runnable, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(runnable, "mainRunnable");
                this.task = runnable;
                break;
            case 2:
                this.task = runnable;
                break;
            default:
                Intrinsics.checkNotNullParameter(runnable, "callback");
                this.task = runnable;
                break;
        }
    }

    /* Modes 0 and 1 post the task with a short delay; other modes run it directly. */
    @Override
    public final void run() {
        int i = this.mode;
        Runnable runnable = this.task;
        switch (i) {
            case 0:
                // new Handler() binds to the calling thread's Looper, so run must be called on a
                // thread that has one, and the task later runs on that thread.
                new Handler().postDelayed(runnable, 100L);
                break;
            case 1:
                new Handler().postDelayed(runnable, 100L);
                break;
            default:
                try {
                    // Errors that are not Exceptions still propagate. A null task in mode 2 ends
                    // here as a logged NullPointerException.
                    runnable.run();
                    break;
                } catch (Exception e) {
                    FragmentExtensionsKt.logError("Executor", "Background execution failure.", e);
                    break;
                }
        }
    }
}

package tasks;

import lazyvalues.LazyValue;

import app.ads3.LazyServiceProvider;

import runtime.LazyExtensions;

public final class PendingRunnable {
    /**
     * Run once and then cleared by RunOnCompleteListener when the task completes.
     */
    public Runnable pendingAction;
    public final LazyValue lazyTask = LazyExtensions.createLazy(new LazyServiceProvider(3));
}

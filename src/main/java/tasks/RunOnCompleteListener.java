/*
 * When a Boolean task completes, runs the owner's pending Runnable if one is set and then clears
 * it. The task's result and success are never inspected.
 */
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class RunOnCompleteListener implements OnCompleteListener<Boolean> {
    public final PendingRunnable owner;

    public RunOnCompleteListener(PendingRunnable pendingRunnable) {
        this.owner = pendingRunnable;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Boolean> it) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null pending action is skipped, so a completion with nothing queued has no effect.
        Runnable runnable = this.owner.pendingAction;
        if (runnable != null) {
            runnable.run();
        }
        // Cleared after the run, so a later completion will not run the same action again.
        this.owner.pendingAction = null;
    }
}

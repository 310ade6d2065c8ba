package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import s8.r_2;

public final class RunOnCompleteListener implements OnCompleteListener {
    public final PendingRunnable owner;

    public RunOnCompleteListener(PendingRunnable pendingRunnable) {
        this.owner = pendingRunnable;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        // The pending action runs whatever the task's result, success or failure.
        r_2.k(this.owner, "this$0");
        r_2.k(it, "it");
        Runnable runnable = this.owner.pendingAction;
        if (runnable != null) {
            runnable.run();
        }
        // Cleared after running, so a later completion does not repeat the action.
        this.owner.pendingAction = null;
    }
}

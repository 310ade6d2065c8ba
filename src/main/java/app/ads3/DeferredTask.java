/*
 * Defers one of several state updates to a later run: kind selects the target's type, and flag
 * carries the value to apply. Kind 0 runs a wrapped Runnable at most once, and kind 1 writes a
 * settings flag. Kind 3 forwards the flag to a CameraController, and any kind outside 0 to 3 feeds
 * it to a CameraSession.
 */
package app.ads3;

import camera.CameraController;
import camera.CameraSession;

public final class DeferredTask implements Runnable {

    public DeferredTask(int kind, Object target, boolean z) {
        this.kind = kind;
        this.target = target;
        this.flag = z;
    }
    /**
     * Leaves flag false, so the first run executes the Runnable and later runs do nothing.
     */
    public DeferredTask(Runnable runnable) {
        this.kind = 0;
        this.target = runnable;
    }

    public final int kind;
    public boolean flag;
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                if (!this.flag) {
                    ((Runnable) target).run();
                    // The flag is set only after the run, so a Runnable that throws remains
                    // eligible for another attempt.
                    this.flag = true;
                }
                return;
            case 1:
                settings.SettingsHolder localSettingsHolder = (settings.SettingsHolder) target;
                boolean z = this.flag;
                localSettingsHolder.getClass();
                // The write must happen on the main thread, and the listener is told only when the
                // value actually changes.
                threads.ThreadChecker.assertMainThread();
                state.SettingsState state = (state.SettingsState) localSettingsHolder.state;
                boolean previous = state.enabled;
                state.enabled = z;
                if (previous != z) {
                    ((listeners.StateListener) state.listener).onChanged(z);
                }
                return;
            case 2:
                throw new ClassCastException(String.valueOf(target));
            case 3:
                CameraController controller = (CameraController) target;
                controller.updateState(this.flag);
                return;
            default:
                CameraSession session = (CameraSession) target;
                // Example: at level 2 with the session ready, the change applies now. At level 2
                // but not ready, it is stored in pending and refresh is called. At level 1, it is
                // only stored.
                if (session.host.config.level >= 2 && session.isReady()) {
                    session.applyChange(this.flag);
                } else {
                    session.pending = this.flag;
                    if (session.host.config.level >= 2) {
                        session.refresh();
                    }
                }
                return;
        }
    }
}

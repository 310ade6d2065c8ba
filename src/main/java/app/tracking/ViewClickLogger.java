/*
 * Wraps a view's existing click listener so each click is forwarded to it and then reported
 * through EventReporter with the logger and the two views, which are held only weakly.
 * CrashShield.isDisabled is checked before any work. Failures from the forwarded listener or from
 * reporting go to CrashShield.handle, so they do not propagate out of onClick.
 */
package app.tracking;

import android.view.View;

import app.validation.EventLogger;
import app.validation.ListenerFactory;
import checks.ArgChecks;
import safety.CrashShield;

import java.lang.ref.WeakReference;

public final class ViewClickLogger implements View.OnClickListener {
    public final boolean attached;
    public final View.OnClickListener originalListener;
    public final WeakReference targetRef;
    public final WeakReference viewRef;
    public final EventLogger logger;

    public ViewClickLogger(EventLogger logger, View view, View targetView) {
        this.logger = logger;
        this.targetRef = new WeakReference<>(targetView);
        this.viewRef = new WeakReference<>(view);
        // ListenerFactory supplies the target's current click listener at construction; a null
        // result means clicks are only reported.
        this.originalListener = ListenerFactory.getClickListener(targetView);
        this.attached = true;
    }

    @Override
    public final void onClick(View view) {
        if (CrashShield.isDisabled(this)) {
            return;
        }
        try {
            if (CrashShield.isDisabled(this)) {
                return;
            }
            try {
                ArgChecks.checkParam(view, "view");

                View.OnClickListener originalListener = this.originalListener;
                if (originalListener != null) {
                    originalListener.onClick(view);
                }

                View rootView = (View) this.viewRef.get();
                View targetView = (View) this.targetRef.get();
                // Reporting is skipped once either weakly held view has been collected.
                if (rootView != null && targetView != null) {
                    EventReporter.report(logger, rootView, targetView);
                }
            } catch (Throwable th) {
                CrashShield.handle(this, th);
            }
        } catch (Throwable th2) {
            CrashShield.handle(this, th2);
        }
    }
}

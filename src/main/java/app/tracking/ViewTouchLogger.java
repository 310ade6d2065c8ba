/*
 * Wraps a view's existing touch listener, reporting through EventReporter when a touch ends and
 * then passing the event on. The two views are held weakly, and the wrapped listener is read once
 * via ListenerFactory at construction.
 */
package app.tracking;

import android.view.MotionEvent;
import android.view.View;

import app.validation.EventLogger;
import app.validation.ListenerFactory;
import checks.ArgChecks;

import java.lang.ref.WeakReference;

public final class ViewTouchLogger implements View.OnTouchListener {
    public final WeakReference targetRef;
    public final EventLogger logger;
    public final WeakReference viewRef;
    public final boolean attached;
    public final View.OnTouchListener originalListener;

    public ViewTouchLogger(EventLogger logger, View view, View targetView) {
        this.logger = logger;
        this.targetRef = new WeakReference<>(targetView);
        this.viewRef = new WeakReference<>(view);
        this.originalListener = ListenerFactory.getTouchListener(targetView);
        this.attached = true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ArgChecks.checkParam(view, "view");
        ArgChecks.checkParam(motionEvent, "motionEvent");
        View rootView = (View) this.viewRef.get();
        View targetView = (View) this.targetRef.get();
        // Only ACTION_UP is reported, so a tap reports once rather than for each down or move
        // event; the report comes before forwarding.
        if (rootView != null && targetView != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            EventReporter.report(logger, rootView, targetView);
        }

        View.OnTouchListener originalListener = this.originalListener;
        // Returns the wrapped listener's answer, or false when there is none, so the event is
        // consumed only if that listener consumes it.
        if (originalListener == null || !originalListener.onTouch(view, motionEvent)) {
            return false;
        }
        return true;
    }
}

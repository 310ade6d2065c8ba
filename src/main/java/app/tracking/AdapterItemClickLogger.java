/*
 * Wraps an AdapterView's existing item-click listener so that each item click is first forwarded
 * to it and then reported through EventReporter with the logger and two views. The views are held
 * through WeakReference fields, so this listener does not keep them reachable.
 */
package app.tracking;

import android.view.View;
import android.widget.AdapterView;

import app.validation.EventLogger;
import checks.ArgChecks;

import java.lang.ref.WeakReference;

public final class AdapterItemClickLogger implements AdapterView.OnItemClickListener {
    public final WeakReference viewRef;
    public final EventLogger logger;
    public final AdapterView.OnItemClickListener originalListener;
    public final boolean attached;
    public final WeakReference adapterRef;

    public AdapterItemClickLogger(EventLogger logger, View view, AdapterView adapterView) {
        this.logger = logger;
        this.adapterRef = new WeakReference<>(adapterView);
        this.viewRef = new WeakReference<>(view);
        // Captured once at construction; it may be null, in which case clicks are only reported.
        this.originalListener = adapterView.getOnItemClickListener();
        this.attached = true;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ArgChecks.checkParam(view, "view");
        AdapterView.OnItemClickListener originalListener = this.originalListener;
        if (originalListener != null) {
            originalListener.onItemClick(parent, view, position, id);
        }

        View rootView = (View) this.viewRef.get();
        AdapterView targetView = (AdapterView) this.adapterRef.get();
        // If either view has been collected, reporting is skipped, but forwarding has already
        // happened.
        if (rootView != null && targetView != null) {
            EventReporter.report(this.logger, rootView, targetView);
        }
    }
}

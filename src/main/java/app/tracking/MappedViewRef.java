/*
 * Pairs a view with a string key, holding the view only weakly; getView returns null once the view
 * has been garbage collected. Both constructor arguments are rejected if null.
 */
package app.tracking;

import android.view.View;

import java.lang.ref.WeakReference;

import checks.ArgChecks;

public final class MappedViewRef {
    public final WeakReference<View> viewRef;
    public final String viewMapKey;

    public MappedViewRef(final View view, final String viewMapKey) {
        ArgChecks.checkParam(view, "view");
        ArgChecks.checkParam(viewMapKey, "viewMapKey");
        viewRef = new WeakReference<>(view);
        this.viewMapKey = viewMapKey;
    }

    public final View getView() {
        if (viewRef == null) {
            return null;
        }

        return viewRef.get();
    }
}

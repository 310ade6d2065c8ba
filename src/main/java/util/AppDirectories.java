/*
 * Inflates layoutId with the parent's context, so the row takes that context's theme. With
 * attachToRoot false, root only supplies layout params and the row comes back unattached.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout inflation for adapters' rows (LayoutInflater.from(parent's context).inflate). */
public final class AppDirectories {
    private AppDirectories() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}

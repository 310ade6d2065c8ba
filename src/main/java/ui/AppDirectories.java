package ui;

import android.view.View;
import android.view.ViewGroup;

/** Layout inflation for adapters' rows: the same as util.AppDirectories.inflate. */
public final class AppDirectories {
    private AppDirectories() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return util.AppDirectories.inflate(parent, layoutId, root, attachToRoot);
    }
}

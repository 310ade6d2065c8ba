/*
 * A FrameLayout carrying a public, initially empty HashMap for callers to fill.
 */
package app.core;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class ViewCacheFrameLayout extends FrameLayout {
    public final HashMap cache = new HashMap();

    public ViewCacheFrameLayout(Context context) {
        super(context);
    }
}

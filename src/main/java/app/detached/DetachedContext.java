package app.detached;

import android.content.ContextWrapper;

// Context wrapper created without a base context.
public final class DetachedContext extends ContextWrapper {


    /**
     * The base context is null, so any delegated Context call has no target.
     */
    protected DetachedContext() {
        super(null);
    }
}

package common;

import android.content.Context;

/** Holds the context that DependencyProvider kind 3 builds the Facebook events logger on. */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

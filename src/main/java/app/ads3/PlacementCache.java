/*
 * Holds an empty HashMap; the constructor calls LoaderHelper.getInstance(context) but keeps
 * nothing from it.
 */
package app.ads3;

import android.content.Context;

import java.util.HashMap;

public final class PlacementCache {

    public final HashMap cache;

    public PlacementCache(Context context) {
        LoaderHelper.getInstance(context);
        this.cache = new HashMap();
    }
}

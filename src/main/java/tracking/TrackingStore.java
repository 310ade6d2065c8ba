package tracking;

import android.content.Context;

/** Holds the context whose "TrackingSharePref" store DependencyProvider's default kind opens. */
public final class TrackingStore {

    public final Context context;

    public TrackingStore(Context context) {
        this.context = context;
    }
}

package app.ads;

import android.content.Context;

import app.ads3.DependencyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The ads layer's local settings: preferences is the "VeltelixAdsLocalConfig" store of context.
 */
public final class PreferencesHolder {

    public final Context context;
    public final Lazy<Object> preferences;

    public PreferencesHolder(Context context) {
        this.context = context;
        this.preferences = LazyKt.lazy(new DependencyProvider(this, 4));
    }
}

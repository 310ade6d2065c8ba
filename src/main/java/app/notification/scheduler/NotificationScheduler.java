/*
 * Keeps the context and defers creating its scheduler dependency until the lazy value is first
 * read.
 */
package app.notification.scheduler;

import android.content.Context;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.ads3.DependencyProvider;

public final class NotificationScheduler {
    public final Context context;
    public final Lazy schedulerLazy;

    public NotificationScheduler(Context context) {
        this.context = context;
        // LazyKt.lazy runs the provider at most once and is synchronized by default.
        this.schedulerLazy = LazyKt.lazy(new DependencyProvider(this, 8));
    }
}

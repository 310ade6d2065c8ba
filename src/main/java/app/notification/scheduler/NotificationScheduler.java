package app.notification.scheduler;

import android.content.Context;

import dm.n_2;

import s8.t_2;

import app.ads3.DependencyProvider;

public final class NotificationScheduler {
    public final Context context;
    public final n_2 schedulerLazy;

    public NotificationScheduler(Context context) {
        this.context = context;
        // Assigned after context, so the provider receives a scheduler whose context is already
        // set.
        this.schedulerLazy = t_2.A(new DependencyProvider(this, 8));
    }
}

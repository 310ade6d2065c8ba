/*
 * Stand-in for AppMetrica (io.appmetrica.analytics:analytics), which Maven Central does not serve.
 * Nothing is sent anywhere: each activation is kept in the public in-memory list `activations`,
 * so a test can see it.
 */
package io.appmetrica.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMetrica {
    /** The config of every activate call since the process started, oldest first. */
    public static final List<AppMetricaConfig> activations = new CopyOnWriteArrayList<>();

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        activations.add(config);
    }
}

/*
 * Stand-in for AppMetrica (io.appmetrica.analytics:analytics), which Maven Central does not serve.
 * Nothing is sent anywhere: each activation is kept in the public in-memory list `activations`,
 * and each reported event in `events`, so a test can see them.
 */
package io.appmetrica.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMetrica {
    /** The config of every activate call since the process started, oldest first. */
    public static final List<AppMetricaConfig> activations = new CopyOnWriteArrayList<>();

    /** The name of every reported event since the process started, oldest first. */
    public static final List<String> events = new CopyOnWriteArrayList<>();

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        activations.add(config);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(eventName);
    }
}

/*
 * Stand-in for the AppsFlyer ad revenue module (com.appsflyer:adrevenue), which Maven Central does
 * not serve (the AppsFlyer SDK itself, com.appsflyer:af-android-sdk, is served and used for real).
 * Nothing is sent anywhere: initialize only keeps the instance in the public field `initialized`.
 */
package com.appsflyer.adrevenue;

import android.app.Application;

public final class AppsFlyerAdRevenue {
    /** The instance of the last initialize call; null until then. */
    public static volatile AppsFlyerAdRevenue initialized;

    public final Application application;

    AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        initialized = adRevenue;
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}

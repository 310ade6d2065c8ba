/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
 * does not serve. No server is asked: values come only from the defaults the app ships in an XML
 * resource (setDefaultsAsync), and fetchAndActivate completes successfully at once. Its Tasks are
 * those of the real com.google.android.gms:play-services-tasks library.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central
 * does not serve. No server is asked: values come only from the defaults the app ships in an XML
 * resource (setDefaultsAsync), and fetchAndActivate completes successfully at once. Its Tasks are
 * those of the real com.google.android.gms:play-services-tasks library.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    String asString();

    boolean asBoolean() throws IllegalArgumentException;

    /** FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT when the key is in the defaults, else VALUE_SOURCE_STATIC. */
    int getSource();
}

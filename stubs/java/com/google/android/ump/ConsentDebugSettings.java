/*
 * Stand-in for Google User Messaging Platform consent SDK
 * (com.google.android.ump:user-messaging-platform), which Maven Central does not serve. Consent is
 * never required here: an info update succeeds at once with status NOT_REQUIRED, ads may be
 * requested, and a consent or privacy-options form completes at once with no error.
 */
package com.google.android.ump;

import android.content.Context;

/** The debug geography and test devices change nothing here: consent is never required. */
public class ConsentDebugSettings {
    ConsentDebugSettings() {
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}

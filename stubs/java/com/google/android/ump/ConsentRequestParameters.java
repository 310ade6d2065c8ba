/*
 * Stand-in for Google User Messaging Platform consent SDK
 * (com.google.android.ump:user-messaging-platform), which Maven Central does not serve. Consent is
 * never required here: an info update succeeds at once with status NOT_REQUIRED, ads may be
 * requested, and a consent or privacy-options form completes at once with no error.
 */
package com.google.android.ump;

/** The parameters change nothing here: consent is never required. */
public class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

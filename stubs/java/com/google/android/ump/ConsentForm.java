/*
 * Stand-in for Google User Messaging Platform consent SDK
 * (com.google.android.ump:user-messaging-platform), which Maven Central does not serve. Consent is
 * never required here: an info update succeeds at once with status NOT_REQUIRED, ads may be
 * requested, and a consent or privacy-options form completes at once with no error.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

/*
 * Turns the dismissal of a consent form into a ConsentCallback outcome: an error when the form
 * reports one, otherwise a consent evaluation read from stored preferences. Each outcome is
 * guarded by its own AtomicBoolean passed in by the caller, so once a flag is cleared here, no
 * holder of the same object that also uses getAndSet reports that outcome again.
 */
package app.ads3;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentCallback;

public final class ConsentFormDismissListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentCallback resultConsentForm;
    public final AtomicBoolean isConsentSuccessCalled;
    public final GdprConsentHelper consentHelper;
    public final Activity activity;
    public final boolean grantedFlag;

    public ConsentFormDismissListener(AtomicBoolean atomicBoolean, ConsentCallback consentCallback, AtomicBoolean atomicBoolean2, GdprConsentHelper gdprConsentHelper, Activity activity, boolean grantedFlag) {
        this.isConsentErrorCalled = atomicBoolean;
        this.resultConsentForm = consentCallback;
        this.isConsentSuccessCalled = atomicBoolean2;
        this.consentHelper = gdprConsentHelper;
        this.activity = activity;
        this.grantedFlag = grantedFlag;
    }

    @Override
    public final void onConsentFormDismissed(com.google.android.ump.FormError formError) {
        AtomicBoolean atomicBoolean = this.isConsentErrorCalled;
        // Each captured field is null-checked before use, and a null throws instead of reaching
        // the callback.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(atomicBoolean, "$isConsentErrorCalled");
        ConsentCallback consentCallback = this.resultConsentForm;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentCallback, "$resultConsentForm");
        AtomicBoolean atomicBoolean2 = this.isConsentSuccessCalled;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(atomicBoolean2, "$isConsentSuccessCalled");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.consentHelper, "this$0");
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        if (formError != null) {
            // getAndSet(false) reads and clears in one step, so a second dismissal with an error
            // reports nothing.
            if (atomicBoolean.getAndSet(false)) {
                consentCallback.onConsentError(formError);
            }
        } else if (atomicBoolean2.getAndSet(false)) {
            // grantedFlag is passed through unchanged and reaches onConsentGranted only if the
            // stored consent is full.
            GdprConsentHelper.showConsentState(activity, consentCallback, this.grantedFlag);
        }
    }
}

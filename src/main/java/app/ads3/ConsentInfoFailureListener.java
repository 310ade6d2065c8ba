/*
 * Takes a failed consent-info update from the UMP SDK and forwards its FormError to the callback's
 * onError, but only while the shared error flag is still true. getAndSet(false) clears the flag in
 * the same step, so this listener and the form error handlers together report at most one error
 * per flag.
 */
package app.ads3;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentCallback;

public final  class ConsentInfoFailureListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Both kind values follow the same path.
     */
    public final int kind;
    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentCallback resultConsentForm;

    public ConsentInfoFailureListener(
            AtomicBoolean isConsentErrorCalled,
            ConsentCallback resultConsentForm,
            int kind
    ) {
        this.kind = kind;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.resultConsentForm = resultConsentForm;
    }

    @Override
    public final void onConsentInfoUpdateFailure(com.google.android.ump.FormError formError) {
        int kind = this.kind;
        ConsentCallback resultConsentForm = this.resultConsentForm;
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        switch (kind) {
            case 0:
                if (isConsentErrorCalled.getAndSet(false)) {
                    resultConsentForm.onError(formError);
                }
                return;
            default:
                if (isConsentErrorCalled.getAndSet(false)) {
                    resultConsentForm.onError(formError);
                }
                return;
        }
    }
}

/*
 * Kotlin function object that relays a consent form error to a ConsentCallback.
 * ConsentInfoSuccessListener gives it the same AtomicBoolean it holds, and that flag also reaches
 * the failure listener built beside it. Whichever holder first finds the flag true reports the
 * error, and later errors are dropped.
 */
package app.ads3;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentCallback;

/**
 * Forwards a form error to onError at most once, clearing the shared flag atomically. obj must be
 * a com.google.android.ump.FormError or invoke throws ClassCastException; both kinds behave the same.
 */
public final  class ConsentErrorHandler implements kotlin.jvm.functions.Function1 {
    /**
     * kind only picks a switch case. ConsentInfoSuccessListener passes 1 from its status 3 branch
     * and 0 from its status 2 branch.
     */
    public final int kind;
    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentCallback resultConsentForm;

    public ConsentErrorHandler(
            AtomicBoolean isConsentErrorCalled,
            ConsentCallback resultConsentForm,
            int kind
    ) {
        this.kind = kind;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.resultConsentForm = resultConsentForm;
    }

    @Override
    public final  Object invoke(Object obj) {
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		int kind = this.kind;
		ConsentCallback resultConsentForm = this.resultConsentForm;
		AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
		switch (kind) {
			case 0:
				{
					com.google.android.ump.FormError error = (com.google.android.ump.FormError) obj;
					// getAndSet(false) returns the old value: a flag created true lets exactly one
					// call through, and one created false lets none.
					if (isConsentErrorCalled.getAndSet(false)) {
						resultConsentForm.onError(error);
					}
					return unit;
				}
			default:
				{
					com.google.android.ump.FormError error2 = (com.google.android.ump.FormError) obj;
					if (isConsentErrorCalled.getAndSet(false)) {
						resultConsentForm.onError(error2);
					}
					return unit;
				}
		}
    }

}

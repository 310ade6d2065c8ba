package app.ads3;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentCallback;

/**
 * Forwards a form error to onError at most once, clearing the shared flag atomically. obj must be
 * a yg.h_2 or invoke throws ClassCastException; both kinds behave the same.
 */
public final  class ConsentErrorHandler implements qm.b_2 {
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
		dm.y_2 unit = dm.y_2.a;
		int kind = this.kind;
		ConsentCallback resultConsentForm = this.resultConsentForm;
		AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
		switch (kind) {
			case 0:
				{
					yg.h_2 error = (yg.h_2) obj;
					if (isConsentErrorCalled.getAndSet(false)) {
						resultConsentForm.onError(error);
					}
					return unit;
				}
			default:
				{
					yg.h_2 error2 = (yg.h_2) obj;
					if (isConsentErrorCalled.getAndSet(false)) {
						resultConsentForm.onError(error2);
					}
					return unit;
				}
		}
    }

}

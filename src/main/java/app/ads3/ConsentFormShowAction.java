/*
 * No-argument Kotlin function run after a consent form loads. On its first call while the shared
 * success flag is still true, it clears the flag and calls GdprConsentHelper.showConsentState for
 * the activity; later calls do nothing. ConsentInfoSuccessListener wraps it in a PaidEventHandler
 * that is given to UserMessagingPlatform.loadConsentForm.
 */
package app.ads3;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentCallback;

public final  class ConsentFormShowAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AtomicBoolean isConsentSuccessCalled;
    public final GdprConsentHelper helper;
    public final Activity activity;
    public final ConsentCallback resultConsentForm;
    /**
     * Passed to showConsentState as its third argument; ConsentInfoSuccessListener fills it from
     * its requireForm field.
     */
    public final boolean canShowForm;


	@Override
	public final Object invoke() {
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		int kind = this.kind;
		boolean canShowForm = this.canShowForm;
		ConsentCallback consentCallback = this.resultConsentForm;
		Activity activity = this.activity;
		GdprConsentHelper gdprConsentHelper = this.helper;
		AtomicBoolean atomicBoolean = this.isConsentSuccessCalled;
		switch (kind) {
			case 0:
				// Every instance built from the same flag competes for it, so only the first
				// success on one request goes through.
				if (atomicBoolean.getAndSet(false)) {
					GdprConsentHelper.showConsentState(activity, consentCallback, canShowForm);
				}
				return unit;
			default:
				if (atomicBoolean.getAndSet(false)) {
					GdprConsentHelper.showConsentState(activity, consentCallback, canShowForm);
				}
				return unit;
		}
	}

    public ConsentFormShowAction(
            AtomicBoolean isConsentSuccessCalled,
            GdprConsentHelper helper,
            Activity activity,
            ConsentCallback resultConsentForm,
            boolean canShowForm,
            int kind
    ) {
        this.kind = kind;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.helper = helper;
        this.activity = activity;
        this.resultConsentForm = resultConsentForm;
        this.canShowForm = canShowForm;
    }

}

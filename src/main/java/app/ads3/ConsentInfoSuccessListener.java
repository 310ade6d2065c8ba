/*
 * Decides what follows a successful consent-info refresh by branching on getConsentStatus and
 * reporting each outcome to a ConsentCallback. Status 0 and 1 report that consent is needed, and
 * status 2 loads and shows the consent form. Status 3 reports existing consent, reloads the form
 * when showForm is set, or reports no or partial consent from stored counts. Any other status
 * returns with no callback. The form paths pass both AtomicBoolean flags to the handlers they
 * build, so at most one form success and one form error get through.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentCallback;
import events.PaidEventHandler;

public final  class ConsentInfoSuccessListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformation consentInformation;
    public final ConsentCallback resultConsentForm;
    public final GdprConsentHelper consentHelper;
    public final Activity activity;
    /**
     * requireForm gates nothing here; it becomes onAlreadyConsented's argument and the canShowForm
     * of each show action.
     */
    public final boolean requireForm;
    /**
     * Only consulted for status 3 when ad consent is missing, to choose between loading the form
     * and reporting the stored counts.
     */
    public final boolean showForm;
    public final AtomicBoolean isConsentSuccessCalled;
    public final AtomicBoolean isConsentErrorCalled;

    public ConsentInfoSuccessListener(
            ConsentInformation consentInformation,
            ConsentCallback resultConsentForm,
            GdprConsentHelper consentHelper,
            Activity activity,
            boolean requireForm,
            boolean showForm,
            AtomicBoolean isConsentSuccessCalled,
            AtomicBoolean isConsentErrorCalled
    ) {
        this.consentInformation = consentInformation;
        this.resultConsentForm = resultConsentForm;
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.requireForm = requireForm;
        this.showForm = showForm;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.isConsentErrorCalled = isConsentErrorCalled;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        boolean requireForm = this.requireForm;
        ConsentInformation consentInformation = this.consentInformation;
        ConsentCallback resultConsentForm = this.resultConsentForm;
        GdprConsentHelper consentHelper = this.consentHelper;
        Activity activity = this.activity;
        AtomicBoolean isConsentSuccessCalled = this.isConsentSuccessCalled;
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        int consentStatus = consentInformation.getConsentStatus();
        boolean noConsentGiven = true;
        if (consentStatus != 0) {
            if (consentStatus == 1) {
                resultConsentForm.onConsentNeeded();
                return;
            }
            if (consentStatus != 2) {
                if (consentStatus != 3) {
                    return;
                }
                // Ad consent is checked first, so a user who has it is not shown the form even
                // when showForm is true.
                if (GdprConsentHelper.hasAdConsent(activity)) {
                    resultConsentForm.onAlreadyConsented(requireForm);
                    return;
                }
                if (this.showForm) {
                    // The message is marked shown and onFormStart fires before loading begins, so
                    // both happen even if the load then fails.
                    GdprConsentHelper.markConsentMsgShown(activity);
                    resultConsentForm.onFormStart();
                    ConsentFormShowAction consentFormShowAction = new ConsentFormShowAction(isConsentSuccessCalled, consentHelper, activity, resultConsentForm, requireForm, 1);
                    ConsentErrorHandler consentErrorHandler = new ConsentErrorHandler(isConsentErrorCalled, resultConsentForm, 1);
                    // PaidEventHandler gets both the error handler and the show action, and the
                    // failure listener wraps the same error handler, so load and show errors share
                    // one flag.
                    PaidEventHandler paidEventHandler = new PaidEventHandler(activity, consentErrorHandler, consentFormShowAction, 4);
                    ConsentFailureListener consentFormShowFailureListener = new ConsentFailureListener(consentErrorHandler);
                    UserMessagingPlatform.loadConsentForm(activity, paidEventHandler, consentFormShowFailureListener);
                    return;
                }
                // noConsentGiven stays true only when both counts are 0; for example, purposes 0
                // and vendors 2 gives onPartialConsent(0, 2).
                if (GdprConsentHelper.getPurposeConsentCount(activity) != 0 || GdprConsentHelper.getVendorConsentCount(activity) != 0) {
                    noConsentGiven = false;
                }
                if (noConsentGiven) {
                    resultConsentForm.onNoConsentRequired();
                    return;
                }
                resultConsentForm.onPartialConsent(GdprConsentHelper.getPurposeConsentCount(activity), GdprConsentHelper.getVendorConsentCount(activity));
                return;
            }
            // status 2: consent is required, load and show the form
            GdprConsentHelper.markConsentMsgShown(activity);
            resultConsentForm.onFormStart();
            // Kind 0 versions of the same objects, which behave exactly like the kind 1 ones built
            // for status 3.
            ConsentFormShowAction consentFormShowAction2 = new ConsentFormShowAction(isConsentSuccessCalled, consentHelper, activity, resultConsentForm, requireForm, 0);
            ConsentErrorHandler consentErrorHandler2 = new ConsentErrorHandler(isConsentErrorCalled, resultConsentForm, 0);
            PaidEventHandler paidEventHandler2 = new PaidEventHandler(activity, consentErrorHandler2, consentFormShowAction2, 4);
            ConsentFailureListener consentFormShowFailureListener2 = new ConsentFailureListener(consentErrorHandler2);
            UserMessagingPlatform.loadConsentForm(activity, paidEventHandler2, consentFormShowFailureListener2);
            return;
        }
        resultConsentForm.onConsentNeeded();
    }
}

/*
 * Handles a successful consent-info refresh started from the settings screen. When canShowForm is
 * true, it marks the consent message as shown, tells the callback the form is starting and opens
 * the UMP privacy options form. The form's dismissal goes to a ConsentFormDismissListener built
 * from the same flags and settings. When canShowForm is false, the update is ignored and no
 * callback fires.
 */
package app.ads3;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evnelia.color.challenge.presentation.setting.SettingFragment;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentCallback;

public final  class SettingConsentListener implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final boolean canShowForm;
    public final GdprConsentHelper consentHelper;
    public final Activity activity;
    /**
     * Typed as ConsentCallback, but the constructor takes a SettingFragment, so that fragment
     * receives the form callbacks.
     */
    public final ConsentCallback resultConsentForm;
    public final AtomicBoolean isConsentErrorCalled;
    public final AtomicBoolean isConsentSuccessCalled;
    public final boolean forceReload;

    public SettingConsentListener(
            boolean canShowForm,
            GdprConsentHelper consentHelper,
            FragmentActivity activity,
            SettingFragment resultConsentForm,
            AtomicBoolean isConsentErrorCalled,
            AtomicBoolean isConsentSuccessCalled,
            boolean forceReload
    ) {
        this.canShowForm = canShowForm;
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.resultConsentForm = resultConsentForm;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.forceReload = forceReload;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        boolean forceReload = this.forceReload;
        GdprConsentHelper consentHelper = this.consentHelper;
        Activity activity = this.activity;
        ConsentCallback resultConsentForm = this.resultConsentForm;
        AtomicBoolean isConsentErrorCalled = this.isConsentErrorCalled;
        AtomicBoolean isConsentSuccessCalled = this.isConsentSuccessCalled;
        if (this.canShowForm) {
            // The message is marked and onFormStart fires before the privacy options form is
            // requested.
            GdprConsentHelper.markConsentMsgShown(activity);
            resultConsentForm.onFormStart();
            // forceReload is not read here; it only travels to the dismiss listener along with
            // both shared flags.
            ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(isConsentErrorCalled, resultConsentForm, isConsentSuccessCalled, consentHelper, activity, forceReload);
            UserMessagingPlatform.showPrivacyOptionsForm(activity, consentFormDismissListener);
        }
    }
}

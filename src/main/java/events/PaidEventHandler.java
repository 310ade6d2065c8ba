package events;

import android.app.Activity;

import app.ads3.ConsentFormResultListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4 of the ads layer's merged listener: once the consent form has loaded it is shown, and its
 * dismissal goes to onSuccess (no error) or onError (with the form error).
 */
public final class PaidEventHandler implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;
    public final Function1 onError;
    public final Function0 onSuccess;
    public final int kind;

    public PaidEventHandler(Activity activity, Function1 onError, Function0 onSuccess, int kind) {
        this.activity = activity;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.kind = kind;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(activity, new ConsentFormResultListener(onSuccess, onError));
    }
}

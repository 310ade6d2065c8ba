/*
 * Splits a consent-form dismissal: the success function runs when no FormError is given, and the
 * error function receives the error when one is.
 */
package app.ads3;

public final class ConsentFormResultListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public final kotlin.jvm.functions.Function1 onErrorListener;
    public final kotlin.jvm.functions.Function0 onSuccessListener;

    public ConsentFormResultListener(kotlin.jvm.functions.Function0 successCallback, kotlin.jvm.functions.Function1 errorCallback) {
        this.onErrorListener = errorCallback;
        this.onSuccessListener = successCallback;
    }

    @Override
    public final void onConsentFormDismissed(com.google.android.ump.FormError formError) {
        kotlin.jvm.functions.Function1 errorCallback = this.onErrorListener;
        // Both functions are null-checked before the branch, so a null one throws even when only
        // the other would have been called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "$onErrorListener");
        kotlin.jvm.functions.Function0 successCallback = this.onSuccessListener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(successCallback, "$onSuccessListener");
        if (formError != null) {
            errorCallback.invoke(formError);
        } else {
            successCallback.invoke();
        }
    }
}

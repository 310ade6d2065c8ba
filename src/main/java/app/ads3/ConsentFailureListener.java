/*
 * Routes both a consent-form load failure and a task success to one shared Kotlin function, so
 * that function receives either a FormError or whatever object the task succeeded with.
 */
package app.ads3;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ConsentFailureListener implements com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener, OnSuccessListener {
    public final kotlin.jvm.functions.Function1 onErrorListener;

    public ConsentFailureListener(kotlin.jvm.functions.Function1 errorCallback) {
        this.onErrorListener = errorCallback;
    }

    @Override
    public final void onConsentFormLoadFailure(com.google.android.ump.FormError formError) {
        kotlin.jvm.functions.Function1 errorCallback = this.onErrorListener;
        // The captured function and the error are both null-checked first, and a null throws
        // before the function runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "$onErrorListener");
        kotlin.jvm.internal.Intrinsics.checkNotNull(formError);
        errorCallback.invoke(formError);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        kotlin.jvm.functions.Function1 errorCallback = this.onErrorListener;
        // Only the function is checked here, so a null success result is passed through.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "$tmp0");
        errorCallback.invoke(obj);
    }
}

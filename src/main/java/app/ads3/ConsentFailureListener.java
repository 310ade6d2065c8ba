package app.ads3;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Despite its name, this class also forwards task success results to the same callback. onSuccess
 * passes its result object through unchanged.
 */
public final class ConsentFailureListener implements yg.i_2, OnSuccessListener {
    public final qm.b_2 onErrorListener;

    public ConsentFailureListener(qm.b_2 errorCallback) {
        this.onErrorListener = errorCallback;
    }

    @Override
    public final void onConsentFormLoadFailure(yg.h_2 formError) {
        qm.b_2 errorCallback = this.onErrorListener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "$onErrorListener");
        kotlin.jvm.internal.Intrinsics.checkNotNull(formError);
        errorCallback.invoke(formError);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        qm.b_2 errorCallback = this.onErrorListener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "$tmp0");
        errorCallback.invoke(obj);
    }
}

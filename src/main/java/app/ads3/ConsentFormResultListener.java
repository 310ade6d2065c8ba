package app.ads3;

/**
 * A non-null error goes to the error callback. A null error calls the success callback with no
 * arguments.
 */
public final class ConsentFormResultListener implements yg.b_2 {
    public final qm.b_2 onErrorListener;
    public final qm.a_2 onSuccessListener;

    public ConsentFormResultListener(qm.a_2 successCallback, qm.b_2 errorCallback) {
        this.onErrorListener = errorCallback;
        this.onSuccessListener = successCallback;
    }

    @Override
    public final void a(yg.h_2 formError) {
        qm.b_2 errorCallback = this.onErrorListener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorCallback, "$onErrorListener");
        qm.a_2 successCallback = this.onSuccessListener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(successCallback, "$onSuccessListener");
        if (formError != null) {
            errorCallback.invoke(formError);
        } else {
            successCallback.invoke();
        }
    }
}

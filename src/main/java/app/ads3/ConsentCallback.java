package app.ads3;

import android.app.Activity;

import callbacks.ConsentListener;

import collections.AnalyticsParamsBuilder;

import consent.ConsentError;

import core.AnalyticsParam;

import events.AnalyticsLogger;

import java.util.HashMap;

import runtime.Intrinsics;

/**
 * Every outcome except onMessageShown runs onComplete, so the flow continues even after a consent
 * failure or error.
 */
public final class ConsentCallback implements ConsentListener {

    public final Activity activity;
    public final Runnable onComplete;

    public ConsentCallback(Activity activity, CallbackRunnable runnable) {
        this.activity = activity;
        this.onComplete = runnable;
    }

    @Override
    public final void onConsentDone() {
        this.onComplete.run();
    }

    @Override
    public final void onConsentFailed() {
        AnalyticsLogger.logEvent(this.activity, "consent_all_failed", null, 12);
        this.onComplete.run();
    }

    @Override
    public final void onConsentResult(boolean z) {
        // The success event is logged only when the result is false; onComplete runs either way.
        if (!z) {
            AnalyticsLogger.logEvent(this.activity, "consent_all_success", null, 12);
        }
        this.onComplete.run();
    }

    @Override
    public final void onError(ConsentError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.onComplete.run();
    }

    @Override
    public final void onMessageShown() {
        // Only logs here, because the consent flow is still in progress.
        AnalyticsLogger.logEvent(this.activity, "cmp_message_show", null, 12);
    }

    @Override
    public final void onSomeOptions(int i, int i2) {
        AnalyticsParam[] params = new AnalyticsParam[2];
        // Parameter names are sent exactly as written here.
        params[0] = new AnalyticsParam("purpose_amout", String.valueOf(i));
        params[1] = new AnalyticsParam("vendors_amout", String.valueOf(i2));
        HashMap of = AnalyticsParamsBuilder.of(params);
        // Unlike the other events, this one passes a parameter map.
        AnalyticsLogger.logEvent(this.activity, "consent_some_options", of, 8);
        this.onComplete.run();
    }
}

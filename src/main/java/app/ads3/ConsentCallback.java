/*
 * Turns consent-flow outcomes into analytics events logged against the held activity, and
 * continues the app by running onComplete. Every outcome except onMessageShown, and onClosed which
 * forwards to it, runs onComplete once per call. Showing the message is only logged.
 */
package app.ads3;

import android.app.Activity;

import com.google.android.ump.FormError;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import analytics.AnalyticsLogger;


import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentCallback implements consent.ConsentCallback {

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
        // consent_all_success is logged only for a false result; a true result continues without
        // logging anything.
        if (!z) {
            AnalyticsLogger.logEvent(this.activity, "consent_all_success", null, 12);
        }
        this.onComplete.run();
    }

    @Override
    public final void onError(FormError error) {
        // The form error is only checked for null and is not logged; the flow continues the same
        // way as on success.
        Intrinsics.checkNotNullParameter(error, "error");
        this.onComplete.run();
    }

    @Override
    public final void onMessageShown() {
        AnalyticsLogger.logEvent(this.activity, "cmp_message_show", null, 12);
    }

    @Override
    public final void onSomeOptions(int i, int i2) {
        Pair[] params = new Pair[2];
        // Both counts are sent as decimal strings under the keys exactly as spelled. For example,
        // (3, 12) gives purpose_amout "3" and vendors_amout "12".
        params[0] = new Pair("purpose_amout", String.valueOf(i));
        params[1] = new Pair("vendors_amout", String.valueOf(i2));
        HashMap of = MapsKt.hashMapOf(params);
        AnalyticsLogger.logEvent(this.activity, "consent_some_options", of, 8);
        this.onComplete.run();
    }

    // The shared consent answers, each to the spelling above that does it.
    @Override
    public final void onLoaded() {
        onConsentFailed();
    }

    @Override
    public final void onDismissed() {
        onConsentDone();
    }

    @Override
    public final void onClosed() {
        onMessageShown();
    }

    @Override
    public final void onFailed(int purposes, int vendors) {
        onSomeOptions(purposes, vendors);
    }

    @Override
    public final void onResult(boolean subscribed) {
        onConsentResult(subscribed);
    }
}

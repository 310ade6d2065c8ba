package consent;

import com.google.android.ump.FormError;

/**
 * What a screen hears back from a consent request. onLoaded: nothing was granted, go on without
 * ads; onDismissed: consent is not needed or already settled, go on with ads; onClosed: the form
 * is about to show; onFailed: partial consent (purpose and vendor counts); onError: the SDK
 * failed; onResult: full consent. The consent helpers call these under other names, which forward
 * here.
 */
public interface ConsentCallback {
    void onLoaded();

    void onDismissed();

    void onClosed();

    void onFailed(int purposes, int vendors);

    void onError(FormError error);

    void onResult(boolean subscribed);

    default void onConsentDone() {
        onLoaded();
    }

    default void onNoConsent() {
        onLoaded();
    }

    default void onNoConsentRequired() {
        onLoaded();
    }

    default void onConsentFailed() {
        onDismissed();
    }

    default void onConsentNeeded() {
        onDismissed();
    }

    default void onMessageShown() {
        onClosed();
    }

    default void onFormStart() {
        onClosed();
    }

    default void onSomeOptions(int purposes, int vendors) {
        onFailed(purposes, vendors);
    }

    default void onPartialConsent(int purposes, int vendors) {
        onFailed(purposes, vendors);
    }

    default void onConsentError(FormError error) {
        onError(error);
    }

    default void onConsentResult(boolean subscribed) {
        onResult(subscribed);
    }

    default void onConsentGranted(boolean subscribed) {
        onResult(subscribed);
    }

    default void onAlreadyConsented(boolean subscribed) {
        onResult(subscribed);
    }
}

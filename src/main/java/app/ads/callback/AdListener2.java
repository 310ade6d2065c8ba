package app.ads.callback;

import app.ads3.AdNetwork;

/**
 * Hears how a full-screen ad show ends: failed (with the reason), shown, closed. Callers also
 * spell these onShowFailed/onAdFailedToShow/onAdDismissed(reason), onShown/onAdImpression and
 * onDismissed/onDismissedEvent; those forward here.
 */
public interface AdListener2 {
    void onAdFailed(String reason);

    void onAdShown(AdNetwork source);

    void onAdClosed(AdNetwork source);

    default void onShowFailed(String reason) {
        onAdFailed(reason);
    }

    default void onAdFailedToShow(String reason) {
        onAdFailed(reason);
    }

    default void onAdDismissed(String reason) {
        onAdFailed(reason);
    }

    default void onShown(AdNetwork source) {
        onAdShown(source);
    }

    default void onAdImpression(AdNetwork source) {
        onAdShown(source);
    }

    default void onDismissed(AdNetwork source) {
        onAdClosed(source);
    }

    default void onDismissedEvent(AdNetwork source) {
        onAdClosed(source);
    }
}

package app.ads.callback;

/**
 * Hears how a full-screen ad load ends: failed (with the reason) or loaded. Callers also spell the
 * failure onFailed/onAdFailedToLoad; those forward here.
 */
public interface AdLoadCallback {
    void onFailure(String message);

    void onLoaded(FullscreenAd ad);

    default void onFailed(String message) {
        onFailure(message);
    }

    default void onAdFailedToLoad(String message) {
        onFailure(message);
    }
}

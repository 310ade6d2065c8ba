package app.ads3;

/**
 * AdLoadCallback under the name the app-open loaders use (AdCallbackWrapper, AppOpenLoadCallback,
 * SplashLoadTask): onSuccess with the loaded ad, onFailure with the reason.
 */
public interface AdResultCallback extends AdLoadCallback {
}

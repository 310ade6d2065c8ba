package app.ads.callback;

/** Hears how a native ad load ends: the ad is ready, or the next unit should be tried. */
public interface NativeCallback {
    void onViewReady(NativeAdvertisement ad);

    void continueLoad();
}

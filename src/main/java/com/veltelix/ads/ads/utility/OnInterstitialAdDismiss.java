package com.veltelix.ads.ads.utility;

/** EventBus event: an interstitial shown over the full-screen native screen has closed. */
public final class OnInterstitialAdDismiss {
}

package com.veltelix.ads.ads.utility;

/** EventBus event: the full-screen native screen was closed by the user. */
public final class OnFullScreenAdDismiss {
}

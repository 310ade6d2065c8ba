/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven
 * Central does not serve: the part every ad format shares (not a class of the real SDK). Every
 * load serves a plain blank ad, unless the system property "ads.noFill" is "true": then every load
 * fails at once with "no fill", so the app's fallback can be run. A show answers on the main looper
 * in the SDK's order: shown, impression, the earned reward (rewarded ads), dismissed.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    /** The system property that makes every load fail with "no fill". */
    public static final String NO_FILL_PROPERTY = "ads.noFill";

    private StandInAds() {
    }

    public static boolean noFill() {
        return Boolean.getBoolean(NO_FILL_PROPERTY);
    }

    /** Plays a full-screen ad: posts shown, impression, the reward (if any), then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

// a0_2 stands for the app-global TrackingConfig holder (set in MainApplication.onCreate).
package kotlin.jvm.internal;

import tracking.TrackingConfig;

public final class a0_2 {

    /** The app's tracking settings; null until MainApplication.onCreate sets it. */
    public static TrackingConfig j;

    private a0_2() {
    }
}

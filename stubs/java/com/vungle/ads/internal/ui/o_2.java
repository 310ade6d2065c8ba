/*
 * Stand-in for a Vungle SDK (com.vungle.ads) web-view helper, whose obfuscated name the merged
 * class app.ads.AdDispatchRunnable calls in its library case. The Vungle SDK is not served by
 * Maven Central and no app code shows Vungle ads; this does nothing.
 */
package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;

public final class o_2 {
    public static void a(zl.h_2 config, String key, sp.u_2 value, Handler handler, o_2 owner, WebView webView) {
    }
}

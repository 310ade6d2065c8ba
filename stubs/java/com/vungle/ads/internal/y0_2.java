// Stand-in for an unidentified library internal that the shrunk build merged into
// ads/tasks/AdLoadingTask (its library kinds 0 and 2-4, which nothing calls): only what those name.
package com.vungle.ads.internal;

public final class y0_2 {
    public static void c(android.content.Context context, String appId, y0_2 listener, com.vungle.ads.a1_2 initListener, lazyvalue.LazyProperty executor) {
    }
}

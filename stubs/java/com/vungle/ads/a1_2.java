// Stand-in for an unidentified library internal that the shrunk build merged into
// ads/tasks/AdLoadingTask (its library kinds 0 and 2-4, which nothing calls): only what those name.
package com.vungle.ads;

public interface a1_2 {
}

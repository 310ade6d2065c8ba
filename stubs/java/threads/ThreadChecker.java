// Stand-in for a CameraView internal main-thread check (no camera here) that app/ads3/DeferredTask
// kind 1 calls: it checks nothing.
package threads;

public final class ThreadChecker {

    public static void assertMainThread() {
    }
}

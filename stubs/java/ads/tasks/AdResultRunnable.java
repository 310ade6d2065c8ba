// Stand-in for an unidentified library internal that the shrunk build merged into
// ads/tasks/AdLoadingTask (its library kinds 0 and 2-4, which nothing calls): only what those name.
package ads.tasks;

public final class AdResultRunnable implements Runnable {
    public AdResultRunnable(audio.AdLoadCallback callback, audiotrack.AdRequestInfo info, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stand-in for an unidentified library internal that the shrunk build merged into
// ads/tasks/AdLoadingTask (its library kinds 0 and 2-4, which nothing calls): only what those name.
package ads.tasks;

import java.util.concurrent.ExecutorService;

public final class AdExecutorPool {
    public static final Object lock = new Object();
    public static int activeCount;
    public static ExecutorService executor;
}

/*
 * Makes non-daemon threads in one thread group, all with the same name built from the category, at
 * the configured priority.
 */
package app.threads;

import helpers.AppDirectories;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * CSJ基类的线程设置是1-10的优先级别，认为<1或者>10的是无效数值，自动赋值为NORMAL级别
     */

    public int priority;

    public final ThreadGroup group;

    public final String namePrefix;

    public NamedThreadFactory(int priority, String category) {
        this.priority = priority;
        this.group = new ThreadGroup(AppDirectories.join("csj_g_", category));
        this.namePrefix = AppDirectories.join("csj_", category);
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(this.group, r, namePrefix);

        // A new thread inherits daemon status from the thread that creates it, so that status is
        // cleared here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        //如果设置的参数是有效的，则使用自定义的设置，否则使用默认设置
        if (priority > Thread.MAX_PRIORITY || priority < Thread.MIN_PRIORITY) {
            // The reset is stored in the field, so an out-of-range value such as 0 or 11 becomes 5
            // for this thread and every later one.
            priority = Thread.NORM_PRIORITY;
        }

        thread.setPriority(priority);

        return thread;
    }
}

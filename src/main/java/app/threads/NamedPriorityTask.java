package app.threads;

/**
 * Ordering puts higher priority first, so a priority queue of these tasks hands out the highest
 * priority task before lower ones.
 */
public abstract class NamedPriorityTask implements Runnable, Comparable {
    private int priority = 5;
    private String name;

    public NamedPriorityTask(String name) {
        this.name = name;
    }

    public NamedPriorityTask(String name, int priority) {
        // A priority of 0 counts as unset and becomes the default 5; any other value, including a
        // negative one, is kept.
        this.priority = (priority == 0) ? 5 : priority;
        this.name = name;
    }

    // compare objects for which this object should run first or last
    @Override
    public int compareTo(Object obj) {
        // Comparing with anything that is not a NamedPriorityTask throws ClassCastException.
        return (compareTo((NamedPriorityTask) obj));
    }

    public String getName() {
        return (name);
    }

    public int getPriority() {
        return (priority);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    // compare objects for which this object should run first or last
    public int compareTo(NamedPriorityTask obj) {
        // A task with lower priority than the other sorts after it.
        if (this.getPriority() < obj.getPriority()) {
            return +1;
        } else if (this.getPriority() > obj.getPriority()) {
            return -1;
        } else {
            return 0;
        }
    }
}

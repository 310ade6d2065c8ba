/*
 * Holds the collaborators a scheduler works with: an executor, a transport backend, an event
 * store, a synchronizer and a guard. All are given through the constructor and kept in final
 * fields.
 */
package scheduling;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import nf.r_2;

import of.f_2;

import sf.j_2;

import tf.d_2;

import uf.c_2;

public final class DefaultScheduler implements Scheduler {
    /**
     * The logger takes its name from r_2, not from this class.
     */
    public static final Logger LOGGER = Logger.getLogger(r_2.class.getName());
    public final Executor executor;
    public final f_2 transportBackend;
    public final j_2 eventStore;
    public final d_2 synchronizer;
    public final c_2 guard;

    public DefaultScheduler(Executor executor, f_2 requestSender, j_2 eventStore, d_2 synchronizer, c_2 guard) {
        this.executor = executor;
        this.transportBackend = requestSender;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
        this.guard = guard;
    }
}

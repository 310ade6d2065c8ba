/*
 * Suspension state for DailyWorker.b. It keeps fields that b carries across a suspension plus a
 * resume label, and it re-enters b with itself when resumed.
 */
package app.notification.scheduler;

import com.veltelix.notification.DailyWorker;
import com.veltelix.notification.NotificationConfig;

import hm.f_2;

import app.coroutines.c_2;

public final class DailyWorkerContinuation extends c_2 {
    public DailyWorker savedWorker;
    public NotificationConfig config;
    public int savedInt;
    public Object result;
    public int label;
    public final DailyWorker worker;

    public DailyWorkerContinuation(DailyWorker worker, f_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object l(Object obj) {
        // Stores the resumed value so b can read it when it continues from the point recorded in
        // label.
        this.result = obj;
        // Flags the continuation as resumed before re-entering the worker.
        this.label |= Integer.MIN_VALUE;
        return this.worker.b(this);
    }
}

/*
 * Registers a new b_2 listener in p.d while holding p.c, and gives it the current p.e. When it is
 * the first listener, p.e is first set from p.a(), logged, and p.c() is called. Finally the scope
 * gets a DispatchLambda via h0_2.i.
 */
package app.sync

import androidx.work.t_2
import app.lambda.DispatchLambda
import b5.h0_2
import app.sync.b_2
import app.sync.d_2
import h5.g_2
import hp.r_2

suspend fun syncAdManager(scope: r_2<Any?>, store: d_2) {
    val listener = b_2(store, scope)
    val p = store.a
    val lock = p.c
    synchronized(lock) {
        // add returns false for a listener already present, which skips both the setup and the
        // initial callback.
        if (p.d.add(listener)) {
            if (p.d.size == 1) {
                p.e = p.a()
                val req = t_2.d()
                val tag = g_2.a
                req.a(tag, p.javaClass.simpleName + ": initial state = " + p.e)
                p.c()
            }
            listener.a(p.e)
        }
    }
    h0_2.i(scope, DispatchLambda(1, store, listener))
}

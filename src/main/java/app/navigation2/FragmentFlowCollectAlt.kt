/*
 * Collects the flow with block while the fragment is at least STARTED, cancels collection below
 * that state and restarts it on return.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Igual que fragmentFlowCollect.
 * */
suspend fun Fragment.fragmentFlowCollectAlt(flow: Flow<*>, block: suspend (Any?) -> Unit) {
    this.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(FunctionWrapper(block))
    }
}

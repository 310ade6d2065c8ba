package app.navigation2

import androidx.fragment.app.Fragment
import app.fragment.ext.collectLatestValues as collectFlowOnce
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Disparamos collectFlowOnce cada vez que el fragment sube de estado.
 * */
suspend fun Fragment.fragmentScopeCollect(flow: Flow<*>, block: suspend (Any?) -> Unit) {
    this.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Unlike fragmentFlowCollect, delivery goes through collectFlowOnce rather than a
        // FunctionWrapper collector.
        flow.collectFlowOnce(block)
    }
}

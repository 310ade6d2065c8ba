package app.navigation2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Disparamos el bloque de código cada vez que el fragment sube de estado
 * */
suspend fun Fragment.fragmentFlowCollect(flow: Flow<*>, block: suspend (Any?) -> Unit) {
    this.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Suspends until the flow ends or is cancelled; each value goes to block.
        flow.collect(FunctionWrapper(block))
    }
}

package app.navigation2

import androidx.fragment.app.Fragment
import app.lifecycle.repeatOnStarted
import kotlinx.coroutines.flow.Flow

/**
 * Disparamos el bloque de código cada vez que el fragment sube de estado
 * */
suspend fun Fragment.fragmentFlowCollect(flow: Flow<*>, block: suspend (Any?) -> Unit) {
    this.repeatOnStarted{
        // Suspends until the flow ends or is cancelled; each value goes to block.
        flow.collect(FunctionWrapper(block))
    }
}

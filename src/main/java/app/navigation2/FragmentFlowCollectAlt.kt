package app.navigation2

import androidx.fragment.app.Fragment
import app.lifecycle.repeatOnStarted
import kotlinx.coroutines.flow.Flow

/**
 * Igual que fragmentFlowCollect.
 * */
suspend fun Fragment.fragmentFlowCollectAlt(flow: Flow<*>, block: suspend (Any?) -> Unit) {
    this.repeatOnStarted{
        // Same body as fragmentFlowCollect; a change to one should match the other.
        flow.collect(FunctionWrapper(block))
    }
}

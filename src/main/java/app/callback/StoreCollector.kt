package app.callback

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class StoreCollector(
    val store: Store
) {

    suspend operator fun invoke(upstream: FlowCollector<Any?>) {
        val snapshot = store.state.value
        // Data is already loaded. Any other state asks the store for a read and passes along the
        // state it saw.
        if (snapshot !is Data) {
            store.intents.send(ReadMsg(snapshot))
        }

        // Skip the state seen above until it changes, then unwrap every state
        store.state
            .dropWhile(StaleStateCheck(snapshot)::invoke)
            .collect(MappingFlowCollector(upstream, 0))
    }
}

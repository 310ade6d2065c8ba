/*
 * Handles one store message. An update goes to `handleUpdate`. A read waits for a change only
 * while the state is Uninitialized or is still the same Error it saw; Data returns at once, and
 * Final throws.
 */
package app.callback

class ReadStateCollector(val store: Store) {

    suspend operator fun invoke(msg: Msg) {
        when (msg) {
            is UpdateMsg -> store.handleUpdate(msg)
            is ReadMsg -> {
                when (val state = store.state.value) {
                    is Data -> return
                    is Error -> if (state === msg.previousState) store.awaitChange() else return
                    Uninitialized -> store.awaitChange()
                    is Final -> throw IllegalStateException("Can't read in final state.")
                }
            }
        }
    }
}

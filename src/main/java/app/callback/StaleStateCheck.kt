/*
 * Returns true only while the current state is the very same snapshot object, unless the snapshot
 * is Data or Final.
 */
package app.callback

class StaleStateCheck(val snapshot: State) {

    suspend operator fun invoke(current: State): Boolean {
        return when (snapshot) {
            is Data -> false
            is Final -> false
            else -> current === snapshot
        }
    }
}

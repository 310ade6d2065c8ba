/*
 * Sends null on the event channel as the failure result, then clears busy.
 */
package app.filter.ui2

class HideLoadingStateCollector(private val owner: VideoFilterViewModel) {
    suspend operator fun invoke() {
        owner.eventChannel.send(null)
        owner.busy.value = false
    }
}

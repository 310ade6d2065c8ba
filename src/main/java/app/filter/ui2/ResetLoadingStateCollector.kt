/*
 * Clears the busy flag without sending any event on the channel.
 */
package app.filter.ui2

class ResetLoadingStateCollector(private val owner: VideoFilterViewModel) {
    suspend operator fun invoke() {
        owner.busy.value = false
    }
}

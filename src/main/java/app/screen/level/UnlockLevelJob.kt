/*
 * Sends the level number into the view model's event channel, suspending until it is accepted.
 */
package app.screen.level

class UnlockLevelJob(
    private val viewModel: OneLineLevelListViewModel,
    private val level: Int
) {
    suspend fun execute() {
        viewModel.eventChannel.send(level)
    }
}

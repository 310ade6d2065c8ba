/*
 * Suspends while the view model's repository marks the given one-line level as unlocked.
 */
package app.screen.level

class LevelStatusSaveJob(
    private val viewModel: OneLineLevelListViewModel,
    private val level: Int
) {
    suspend fun execute() {
        viewModel.repository.unlockOneLineLevel(level)
    }
}

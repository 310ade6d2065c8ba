package app.screen.level

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine LevelClickRunnable launches after the rewarded ad for a locked level:
 * LevelStatusSaveJob, which saves the unlock; the list follows the unlock table. `completion` is
 * the slot Java callers pass null in.
 */
class SecondaryLevelJob(
    private val viewModel: OneLineLevelListViewModel,
    private val level: Int,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LevelStatusSaveJob(viewModel, level).execute()
    }
}

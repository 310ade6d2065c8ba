package app.screen.level

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine LevelClickRunnable type 0 launches for an unlocked level: UnlockLevelJob, which
 * sends the level number to the list screen. `completion` is the slot Java callers pass null in.
 */
class PrimaryLevelJob(
    private val viewModel: OneLineLevelListViewModel,
    private val level: Int,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UnlockLevelJob(viewModel, level).execute()
    }
}

package app.oneline.play

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine OneLinePlayViewModel launches on creation: LevelLoader, off the main thread, loads
 * the level list and the level to play.
 */
class LoadLevelTask(
    private val viewModel: OneLinePlayViewModel,
    private val levelId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            LevelLoader(viewModel, levelId).load(this)
        }
    }
}

/*
 * Fetches the current stage from the repository and, if there is one, writes it on the main
 * thread.
 */
package app.screen.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StageSelectCoroutine(
    private val viewModel: BrainGymViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null stage ends the coroutine and leaves stageState untouched.
        val stage = viewModel.repository.loadCurrentStage() ?: return
        withContext(Dispatchers.Main, StageSender(viewModel, stage))
    }
}

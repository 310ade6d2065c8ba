/*
 * Writes a given stage into stageState. StageSelectCoroutine runs it with withContext, so the
 * write happens on Main.
 */
package app.screen.menu

import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import kotlinx.coroutines.CoroutineScope

class StageSender(
    private val viewModel: BrainGymViewModel,
    private val stage: BrainGymStage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stageState.value = stage
    }
}

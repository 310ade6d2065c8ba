/*
 * Coroutine body that sets a given stage as current. LevelListClickAdapter launches it for
 * unlocked stage picks.
 */
package app.screen.menu

import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import kotlinx.coroutines.CoroutineScope

class StageSendCoroutine(
    private val viewModel: BrainGymViewModel,
    private val stage: BrainGymStage,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stageState.value = stage
    }
}

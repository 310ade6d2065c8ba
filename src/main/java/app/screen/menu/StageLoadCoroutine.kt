/*
 * Fills the view model's level list by merging the configured one-line stages with the stage
 * states from the dao. It re-merges each time the dao flow emits.
 */
package app.screen.menu

import app.config.RemoteConfigReader
import app.challenge.dao.localStageStatesFlow
import app.work.constraints.ChallengeStateMapper.mergeBrainGymStages as mergeStageStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class StageLoadCoroutine(
    private val viewModel: BrainGymViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The config list is read once, when flowOf is built. Later dao emissions are merged with that
     * same snapshot.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val dao = repository.dao
        // Combine the configured stages with the stage states stored in the database
        combine(
            flowOf(RemoteConfigReader.getOneLineStages()),
            dao.localStageStatesFlow(),
            ::mergeStageStates
        ).collect {
            // Each merged result replaces the whole list rather than updating entries.
            viewModel.levelsState.value = it
        }
    }
}

/*
 * Loads the one-line levels into the view model's pendingLevel, then publishes the level matching
 * levelId to levelFlow.
 */
package app.oneline.play

import com.evnelia.color.challenge.domain.model.OneLineLevel
import kotlinx.coroutines.CoroutineScope
import app.challenge.findOneLineLevel
import app.challenge.loadOneLineLevels

class LevelLoader(
    private val viewModel: OneLinePlayViewModel,
    private val levelId: Int,
) {
    fun load(scope: CoroutineScope) {
        val repository = viewModel.repository
        viewModel.pendingLevel = repository.loadOneLineLevels()
        val level: OneLineLevel = repository.findOneLineLevel(levelId = levelId)
        // Runs after pendingLevel is set, so collectors of levelFlow already see the loaded
        // levels.
        viewModel.levelFlow.value = level
    }
}

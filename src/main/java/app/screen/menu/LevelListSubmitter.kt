/*
 * Hands a level list to the fragment's adapter and resets the list to its top once the adapter
 * runs the callback.
 */
package app.screen.menu

import app.ui.binding.GameLevelListBinding
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel
import com.evnelia.color.challenge.presentation.oneline.game.levels.GameLevelListFragment

class LevelListSubmitter(
    private val fragment: GameLevelListFragment,
) : suspend (List<BrainGymLevel>) -> Unit {
    override suspend fun invoke(levels: List<BrainGymLevel>) {
        val adapter = fragment.adapter
        // The binding is read inside the callback, so a null binding at that moment throws.
        adapter.submitList(levels) {
            (fragment.binding!! as GameLevelListBinding).recyclerView.scrollToPosition(0)
        }
    }
}

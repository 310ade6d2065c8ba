/*
 * Wraps GameLevelListFragment callbacks as one single-argument function. The chosen kind decides
 * in invoke how the argument is cast and routed. A stage selection writes into the fragment's view
 * model through StageSendCoroutine.
 */
package app.screen.menu

import android.view.View
import androidx.lifecycle.viewModelScope
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.evnelia.color.challenge.presentation.oneline.game.levels.GameLevelListFragment
import kotlinx.coroutines.launch

// Kinds 0 to 2 forward view clicks, any other kind forwards a stage selection
class LevelListClickAdapter(
    private val receiver: GameLevelListFragment,
    private val kind: Int,
) : Function1<Any, Unit> {

    @JvmName("onClick")
    fun onClick(view: View) {
        // Every kind ends in onViewClicked, so kind only changes behaviour in invoke.
        when (kind) {
            0 -> receiver.onViewClicked(view)
            1 -> receiver.onViewClicked(view)
            else -> receiver.onViewClicked(view)
        }
    }

    @JvmName("onStageSelect")
    fun onStageSelect(stageId: BrainGymStage) {
        stageId.apply {
            // Locked stages are ignored silently; nothing is launched for them.
            if (locked.not()) {
                val viewModel = receiver.viewModel
                viewModel.viewModelScope.launch(block = StageSendCoroutine(viewModel, this))
            }
        }
    }

    override fun invoke(p1: Any) {
        when (kind) {
            // An argument of the wrong type for the kind fails the cast with ClassCastException.
            0 -> onClick(p1 as View)
            1 -> onClick(p1 as View)
            2 -> onClick(p1 as View)
            else -> onStageSelect(p1 as BrainGymStage)
        }
    }
}

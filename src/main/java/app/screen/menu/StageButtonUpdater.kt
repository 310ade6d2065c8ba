/*
 * Sets the play button label from a stage's flags.
 */
package app.screen.menu

import app.ui.binding.GameLevelListBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.evnelia.color.challenge.presentation.oneline.game.levels.GameLevelListFragment

class StageButtonUpdater(
    private val fragment: GameLevelListFragment,
) : suspend (BrainGymStage) -> Unit {
    override suspend fun invoke(stage: BrainGymStage) {
        // The completed check comes first, so a completed stage shows the replay text even if
        // locked. A stage that is locked and not completed leaves the label as it was.
        when {
            stage.completed -> {
                (fragment.binding!! as GameLevelListBinding).btnPlay.text = fragment.getString(R.string.replay)
            }
            !stage.locked -> {
                (fragment.binding!! as GameLevelListBinding).btnPlay.text = fragment.getString(R.string.play)
            }
        }
    }
}

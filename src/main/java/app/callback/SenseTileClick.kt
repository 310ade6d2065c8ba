package app.callback

import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.domain.model.SenseColorTile
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import com.evnelia.color.challenge.presentation.custom_view.SenseChallengeView
import functions.ErrorCallback

/**
 * The colour-sense answer rule, a tap on a tile of SenseChallengeView: the odd tile moves on to the
 * next challenge, or ends the level (SAVING) on the last one; any other tile fails the level.
 * (Kind 9 of the merged app.callback.DispatchLambda, which does not build; SenseChallengeView keeps
 * its `DispatchLambda(this, 9)` spelling through an import alias.)
 */
class SenseTileClick(private val receiver: SenseChallengeView, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ErrorCallback<SenseColorTile> {
    override fun invoke(tile: SenseColorTile) {
        val senseChallengeView = receiver
        // Taps are ignored while initialized is false, and a null listener also makes a tap do nothing.
        if (!senseChallengeView.initialized.get()) return
        val fragment = senseChallengeView.listener as? SenseLevelPlayFragment ?: return
        val viewModel = fragment.viewModel
        if (tile.isAnswer) {
            val challengeIndex = viewModel.currentIndexState
            val value = challengeIndex.value
            val challengeCount = (viewModel.senseLevelState.value as SenseLevel).challenges.size
            if (value < challengeCount - 1) {
                challengeIndex.value = value + 1
            } else {
                viewModel.setPlayState(PlayState.SAVING)
            }
        } else {
            // A wrong tile ends the level at once: the fail flag is set, the countdown is
            // cancelled, and the state moves to SAVING.
            viewModel.setSessionKey("wrong answer")
            viewModel.isCompleted.set(true)
            viewModel.cancelPendingJob()
            viewModel.setPlayState(PlayState.SAVING)
        }
    }
}

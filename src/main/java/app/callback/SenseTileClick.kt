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
 * Kind 9 of the merged app.callback.DispatchLambda, which stays out of the build.
 */
class SenseTileClick(val receiver: Any?, val caseIndex: Int) : ErrorCallback<SenseColorTile> {
    override fun invoke(argument: SenseColorTile) {
                val tile = argument as SenseColorTile
                val senseChallengeView = receiver as SenseChallengeView
                // Taps are ignored entirely while initialized is false, and a null listener also makes a tap
                // do nothing.
                if (senseChallengeView.initialized.get()) {
                    if (tile.isAnswer) {
                        val listener = senseChallengeView.listener
                        if (listener != null) {
                            val viewModel = (listener as SenseLevelPlayFragment).viewModel
                            val challengeIndex = viewModel.currentIndexState
                            val value = (challengeIndex.value as Number).toInt()
                            val challengeCount = (viewModel.senseLevelState.value as SenseLevel).challenges.size
                            // The index advances only while it is below the last position. For
                            // example, with 5 challenges, value 3 becomes 4, while value 4
                            // switches the state to SAVING instead.
                            if (value < (challengeCount - 1)) {
                                challengeIndex.value = value + 1
                            } else {
                                viewModel.setPlayState(PlayState.SAVING)
                            }
                        }
                    } else {
                        val listener = senseChallengeView.listener
                        if (listener != null) {
                            val fragment = listener as SenseLevelPlayFragment
                            // A wrong tile ends the level at once: the fail flag is set, the countdown is cancelled, and the
                            // state moves to SAVING, the same end state as finishing the last
                            // challenge.
                            fragment.viewModel.setSessionKey("wrong answer")
                            val viewModel = fragment.viewModel
                            viewModel.isCompleted.set(true)
                            viewModel.cancelPendingJob()
                            viewModel.setPlayState(PlayState.SAVING)
                        }
                    }
                }
                return Unit
    }
}

package app.game.reset

import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import kotlinx.coroutines.CoroutineScope

/** The fill play's time limit, as PlayResultHandler kind 0 reads it. */
val ChallengePlayFragment.timeLimit: Int get() = timeLeft.get()

/**
 * The fill play's cancel step that PlayResultHandler kind 0 starts: the round goes back to IDLE,
 * which stops its countdown, and the countdown shows the full time limit again.
 */
class HandleCancel(private val viewModel: ChallengePlayViewModel, private val timeLimit: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setPlayState(PlayState.IDLE)
        viewModel.usedSeconds.value = timeLimit.toLong()
    }
}

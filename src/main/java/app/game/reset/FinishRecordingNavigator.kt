/*
 * Ends a round after a save attempt and sends the user to the reward screen for the FILL feature.
 * On failure it first shows the save_record_failed snackbar and waits 1.5 seconds so the message
 * is visible before leaving. Either way, it then sets FINISHED and navigates.
 */
package app.game.reset

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import app.fragment.ext.navigateTo
import app.fragment.ext.showSnackbar
import kotlinx.coroutines.delay
import master.reward.MasterRewardFragmentArgs

class FinishRecordingNavigator(
    private val fragment: ChallengePlayFragment,
) {
    private val binding get() = fragment.binding

    suspend operator fun invoke(result: Boolean) {
        if (!result) {
            showSnackbar(
                binding.root,
                -1,
                fragment.getString(R.string.save_record_failed)
            )
            // Only the failure path waits, so a successful save navigates straight away.
            delay(1500)
        }

        fragment.playViewModel.setState(PlayState.FINISHED)

        navigateTo(
            fragment,
            R.id.masterRewardFragment,
            MasterRewardFragmentArgs(
                AppFeature.FILL
            ).toBundle()
        )
    }
}

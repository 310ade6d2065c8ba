/*
 * Moves play to SAVING after a half-second pause, once the selected list is as long as the
 * challenge's bucket list. A shorter list leaves the state unchanged.
 */
package app.game.reset

import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import kotlinx.coroutines.delay

class CompletionChecker(
    private val fragment: ChallengePlayFragment,
) {

    suspend operator fun invoke(selectedBuckets: List<*>) {
        // Only the two sizes are compared, so duplicate entries in the list still count toward the
        // total.
        val allBucketsSelected = selectedBuckets.size == fragment.challenge.buckets.size
        if (allBucketsSelected) {
            // small delay, then SAVING
            delay(500)
            fragment.playViewModel.setState(PlayState.SAVING)
        }
    }
}

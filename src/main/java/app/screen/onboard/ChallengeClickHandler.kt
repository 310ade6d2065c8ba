/*
 * Handles a tap on a challenge: it logs a click event, then asks the fragment to show the
 * "full_list" interstitial and run a ChallengeOpenTask afterwards.
 */
package app.screen.onboard

import app.screen.onboard.ChallengeOpenTask as DispatchRunnable
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showInterstitialThen

class ChallengeClickHandler(private val fragment: TopicChallengesFragment) :
    (FillChallenge) -> Unit {
    override fun invoke(challenge: FillChallenge) {
        // challenge_no joins the lowercased topic name and the id, so topic "Animals" with id 3
        // logs "animals3".
        fragment.logFragmentEvent(
            "click_detailed_1challenge",
            hashMapOf(
                Pair(
                    "challenge_no",
                    fragment.topicName.lowercase() + challenge.id
                )
            )
        )
        fragment.showInterstitialThen(
            "full_list",
            DispatchRunnable(
                7,
                fragment,
                challenge
            )
        )
    }
}

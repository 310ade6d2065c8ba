package app.screen.onboard

import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment

/**
 * Hands each emitted list of challenges to the fragment's adapter.
 */
class TopicChallengesCollector(
    private val fragment: TopicChallengesFragment
) : suspend (List<FillChallenge>) -> Unit {
    /**
     * Every emission replaces the list the adapter shows, so an empty list clears it.
     */
    override suspend fun invoke(items: List<FillChallenge>) {
        fragment.adapter.value.submitList(items)

    }
}

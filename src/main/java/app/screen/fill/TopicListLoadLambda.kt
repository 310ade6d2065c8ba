/*
 * Hands each topic list it receives to the fragment's adapter via submitList. The cast throws if
 * the adapter is not a TopicAdapter.
 */
package app.screen.fill

import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment

class TopicListLoadLambda(private val fragment: TopicListFragment) :
    suspend (List<FillTopic>) -> Unit {
    override suspend operator fun invoke(topics: List<FillTopic>) {
        (fragment.adapter.value as TopicAdapter).submitList(topics)
    }
}

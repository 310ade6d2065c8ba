package app.screen.fill

import androidx.lifecycle.viewModelScope
import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment
import kotlinx.coroutines.launch

/**
 * The step run once the full_category ad is done: hands the tapped topic to the list's view model,
 * whose event opens the topic's challenges. (In the tree this step is kind 6 of the merged
 * com.applovin.exoplayer2.m.q_2, which does not build; TopicClickReference keeps its
 * `q_2(6, fragment, topic)` spelling through an import alias.)
 */
class TopicOpenTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: TopicListFragment, private val topic: FillTopic) : Runnable {
    override fun run() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { TopicUpdateLambda(viewModel, topic).invoke(this) }
    }
}

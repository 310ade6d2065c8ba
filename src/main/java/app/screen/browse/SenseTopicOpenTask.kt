package app.screen.browse

import androidx.lifecycle.viewModelScope
import com.evnelia.color.challenge.domain.model.SenseTopic
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment
import kotlinx.coroutines.launch

/**
 * After the "full_category" ad of a topic tap: hands the topic to the list's view model, whose event
 * opens the topic's levels (SenseTopicLevelsOpener). (Kind 5 of the merged
 * com.applovin.exoplayer2.m.q_2, which does not build; SenseTopicClickHandler keeps its
 * `q_2(5, this, topic)` spelling through an import alias.)
 */
class SenseTopicOpenTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: SenseTopicListFragment, private val topic: SenseTopic) : Runnable {
    override fun run() {
        val viewModel = fragment.viewModelLazy.value
        viewModel.viewModelScope.launch { SenseTopicDelayedAction(viewModel, topic).invoke() }
    }
}

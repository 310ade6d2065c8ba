package app.screen.fill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The step run once the full_category ad is done: hands the tapped topic to the list's view model,
 * whose event opens the topic's challenges. Kind 6 of the merged com.applovin.exoplayer2.m.q_2 (its
 * lines, moved here), whose other kinds are library internals.
 */
class TopicOpenTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
                target as TopicListFragment
                argument as FillTopic
                val topicListViewModel = target.viewModelLazy.value as TopicListViewModel
                CoroutineLauncher.launch(
                    ScopeOf.d(topicListViewModel),
                    null,
                    0,
                    TopicUpdateLambda(
                        topicListViewModel,
                        argument
                    ),
                    3
                )
    }
}

// The names the step's lines spell: the list's view model lazy and the view model's scope.
private val TopicListFragment.viewModelLazy get() = lazyOf(viewModel)
private object ScopeOf { fun d(viewModel: ViewModel) = viewModel.viewModelScope }

/** The launch of the shrunk build's lines: the block in the view model's scope, default context and start. */
private object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: Any?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int) = scope.launch(block = block)
}

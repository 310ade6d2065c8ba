package app.screen.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screen.browse.TopicListViewModel as SenseTopicListViewModel
import com.evnelia.color.challenge.domain.model.SenseTopic
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * After the "full_category" ad of a topic tap: hands the topic to the list's view model, whose event
 * opens the topic's levels (SenseTopicLevelsOpener). Kind 5 of the merged
 * com.applovin.exoplayer2.m.q_2 (its lines, moved here), whose other kinds are library internals.
 */
class SenseTopicOpenTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
                target as SenseTopicListFragment
                argument as SenseTopic
                val viewModel = target.viewModelLazy.value as SenseTopicListViewModel
                CoroutineLauncher.launch(
                    ScopeOf.d(viewModel),
                    null,
                    0,
                    SenseTopicDelayedAction(
                        viewModel,
                        argument
                    ),
                    3
                )
    }
}

// The view model's scope under the name the step's lines spell.
private object ScopeOf { fun d(viewModel: ViewModel) = viewModel.viewModelScope }

/** The launch of the shrunk build's lines: the block in the view model's scope, default context and start. */
private object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: Any?, start: Int, block: SenseTopicDelayedAction, mask: Int) = scope.launch { block() }
}

/*
 * Coroutine body that loads the sense topics from the repository, treats the result as a list of
 * topics and publishes it through the view model's UI state source.
 */
package app.screen.browse

import app.challenge.SenseTopicRepository
import com.evnelia.color.challenge.domain.model.SenseTopic
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SenseTopicFlowCollector(private val viewModel: TopicListViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) = viewModel.run {
    // The cast is unchecked, so a wrong element type only fails later, when an element is read as
    // SenseTopic.
    @Suppress("UNCHECKED_CAST") (SenseTopicRepository.loadSenseTopics() as List<SenseTopic>).let { uiStateSource.value = it }
} }

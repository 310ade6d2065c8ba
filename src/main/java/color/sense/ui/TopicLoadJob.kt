package color.sense.ui

import app.challenge.findSenseTopic
import app.challenge.getSenseLevels
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the topic and its levels, each with its unlock flag for this topic, into the view model;
 * the levels are set as TopicFlowCollector variant 0 sets them. The continuation argument is the launch
 * site's and is not read.
 */
class TopicLoadJob(
    private val viewModel: SenseTopicViewModel,
    private val topicId: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.topicState.value = viewModel.repository.findSenseTopic(topicId)
        viewModel.levelsState.value = viewModel.repository.getSenseLevels(topicId)
    }
}

/*
 * Coroutine body that loads topics from the view model's repository and publishes them by
 * assigning _uiState.value.
 */
package app.screen.fill

import app.challenge.loadTopics
import kotlinx.coroutines.CoroutineScope

class TopicFlowLambda(private val viewModel: TopicListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val code = viewModel._uiState
        val r = viewModel.repository
        val topics = r.loadTopics()
        code.value = topics
    }
}

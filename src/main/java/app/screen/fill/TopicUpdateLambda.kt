/*
 * Coroutine body that sends the captured FillTopic through the view model's eventChannel, so
 * receivers of that channel get that topic.
 */
package app.screen.fill

import com.evnelia.color.challenge.domain.model.FillTopic
import kotlinx.coroutines.CoroutineScope

class TopicUpdateLambda(
    private val viewModel: TopicListViewModel,
    private val topic: FillTopic
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val eventChannel = viewModel.eventChannel
        val fillTopic = topic

        eventChannel.send(fillTopic)
    }
}

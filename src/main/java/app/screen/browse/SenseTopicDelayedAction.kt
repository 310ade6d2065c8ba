package app.screen.browse

import com.evnelia.color.challenge.domain.model.SenseTopic

/**
 * Sends the topic into the view model's event channel, suspending while the channel cannot yet
 * accept it.
 */
class SenseTopicDelayedAction(private val viewModel: TopicListViewModel, private val topic: SenseTopic) { suspend operator fun invoke() {
    viewModel.eventChannel.send(topic)
} }

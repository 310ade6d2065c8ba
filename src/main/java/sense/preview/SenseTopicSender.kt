/*
 * Looks up a sense topic by id through the repository and publishes it as the view model's current
 * topic.
 */
package sense.preview

import app.challenge.findSenseTopic
import kotlinx.coroutines.CoroutineScope

class SenseTopicSender(
    private val sender: SenseViewModel,
    private val topicId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val senseTopic = sender.repository.findSenseTopic(topicId)
        sender.topicState.value = senseTopic
    }
}

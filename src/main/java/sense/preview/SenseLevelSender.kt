package sense.preview

import app.challenge.findSenseTopic
import kotlinx.coroutines.CoroutineScope

class SenseLevelSender(
    private val sender: SenseViewModel,
    private val topicId: String,
    private val levelId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Publishes one level of a topic into levelState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // first throws NoSuchElementException if no level has levelId, and levelState keeps its
        // old value.
        sender.levelState.value = sender.repository
            .findSenseTopic(topicId)
            .levels
            .first { it.id == levelId }
    }
}

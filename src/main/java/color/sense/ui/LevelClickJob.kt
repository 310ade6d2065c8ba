package color.sense.ui

import com.evnelia.color.challenge.domain.model.SenseLevel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After the rewarded ad: unlocks the locked level that was tapped, in its own topic, then reloads
 * the topic's levels so the list shows it open. The continuation argument is the launch site's and
 * is not read.
 */
class LevelClickJob(
    private val viewModel: SenseTopicViewModel,
    private val level: SenseLevel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.unlockSenseLevel(level.id, level.topicId)
        TopicLoadJob(viewModel, level.topicId, null).invoke(scope)
    }
}

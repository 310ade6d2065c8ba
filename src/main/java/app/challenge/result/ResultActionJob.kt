package app.challenge.result

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the chosen result action to the screen, through the view model. */
class ResultActionJob(
    private val viewModel: ChallengeViewModel,
    private val action: ResultAction,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resultActions.send(action)
    }
}

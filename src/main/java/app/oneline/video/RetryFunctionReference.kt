package app.oneline.video

import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment

/**
 * Adapts f.retry() to a plain () -> Unit callback such as onRetry.
 */
class RetryFunctionReference(private val f: OneLineResultFragment, val v: Int) :
    () -> Unit {
    override fun invoke() {
        f.retry()
    }
}

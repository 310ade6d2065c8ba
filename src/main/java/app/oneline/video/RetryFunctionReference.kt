package app.oneline.video

import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment

/**
 * Adapts f.navigateToPlay() (a retry of the same level) to a plain () -> Unit callback such as onRetry.
 */
class RetryFunctionReference(private val f: OneLineResultFragment, val v: Int) :
    () -> Unit {
    override fun invoke() {
        f.navigateToPlay()
    }
}

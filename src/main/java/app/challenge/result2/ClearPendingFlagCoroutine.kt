/*
 * Sets the view model's loadingState to false.
 */
package app.challenge.result2

/**
 * Clears the loading state.
 */
class ClearPendingFlagCoroutine(
    private val viewModel: ChallengeResultViewModel
) {
    fun invokeSuspend() {
        viewModel.loadingState.value = false
    }
}

/*
 * Shows or hides the fragment's loadingView based on the emitted flag.
 */
package app.challenge.result2

import android.view.View
import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment

/** Toggles loading overlay visibility. */
class LoadingVisibilityHandler(
    private val fragment: ChallengeResultFragment
) {
    suspend fun invokeSuspend(visible: Boolean) {
        // GONE also removes the view from layout.
        fragment.binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

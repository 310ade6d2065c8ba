/*
 * Adapts a receiver into a View click callback; variant is stored but not read.
 */
package app.challenge.result2

import android.view.View
import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment

/**
 * Forwards clicks to the fragment's onClickListener.
 */
class ClickListenerReference(
    private val receiver: Any,
    private val variant: Int
) : (View) -> Unit {
    override fun invoke(view: View) = handleClick(view)
    /**
     * The cast throws ClassCastException unless receiver is a ChallengeResultFragment.
     */
    private fun handleClick(view: View) {
        (receiver as ChallengeResultFragment).onClickListener(view)
    }
}

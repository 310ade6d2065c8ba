/*
 * Turns a View click into a call to onClickListener on the receiver, so the fragment's handler can
 * be passed as a (View) -> Unit.
 */
package app.game.reset

import android.view.View
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.onClickListener

class ClickListenerRef(
        private val receiver: Any?,
        @JvmField
        val kind: Int
): (View) -> Unit {

    /**
     * The receiver is cast on each click and throws ClassCastException if it is not a
     * ChallengePlayFragment.
     */
    fun onClick(view: View) {
        (this.receiver as ChallengePlayFragment).onClickListener(view)
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}

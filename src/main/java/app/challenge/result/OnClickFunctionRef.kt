/*
 * Adapts the fragment's onClickListener to a (View) -> Unit so it can be passed as a click lambda.
 */
package app.challenge.result

import android.view.View
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment

class OnClickFunctionRef(private val receiver: FillChallengeResultV3Fragment, private val selector: Int) : (View) -> Unit {
    fun onClick(view: View) {
        receiver.onClickListener(view)
    }
    /**
     * Both call paths reach the same listener.
     */
    override fun invoke(view: View) = onClick(view)
}

/*
 * Adapts a fragment into a (View) -> Unit callback that forwards each clicked view to the
 * fragment's onClickListener.
 */
package app.oneline.result

import android.view.View
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment

class ClickListenerReference(
    private val fragment: OneLineResultV2Fragment,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.onClickListener(v)
    }
}

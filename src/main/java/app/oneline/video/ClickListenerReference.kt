/*
 * Adapts the result fragment's onViewClick to a (View) -> Unit function; invoke passes each
 * clicked view through onClick to it.
 */
package app.oneline.video

import android.view.View
import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment

class ClickListenerReference(private val f: OneLineResultFragment, val v: Int) :
    (View) -> Unit {
    fun onClick(view: View) {
        f.onViewClick(view)
    }

    override fun invoke(view: View) {
        onClick(view)
    }
}

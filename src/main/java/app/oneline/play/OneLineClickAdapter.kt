/*
 * Forwards each view click directly to the fragment's onViewClicked, which decides what the click
 * does.
 */
package app.oneline.play

import android.view.View
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment

class OneLineClickAdapter(
    private val fragment: OneLinePlayFragment,
    private val switchId: Int,
) {
    fun dispatchClick(view: View) {
        fragment.onViewClicked(view)
    }
}

package sense.result.ui

import android.view.View
import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment

/** Reference to the fragment's click listener for the result buttons. */
class ClickListenerReference(
    private val fragment: SenseLevelResultV2Fragment,
    private val mode: Int,
) : (View) -> Unit {
    /**
     * Every click is forwarded to onClickListener, whatever the mode.
     */
    override fun invoke(view: View,) = fragment.onClickListener(view)
}

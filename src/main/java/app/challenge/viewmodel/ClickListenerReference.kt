/*
 * Adapts the result fragment's onClickListener into a (View) -> Unit function, so each clicked
 * view is forwarded to it.
 */
package app.challenge.viewmodel

import android.view.View
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment

class ClickListenerReference(private val fragment: SenseLevelResultFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = fragment.onClickListener(view)
}

/*
 * Forwards each click it receives to FilterResultFragment.onClick and adds no logic of its own.
 */
package app.filter.ui2

import android.view.View
import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment

class ClickListenerReference(private val fragment: FilterResultFragment) {
    fun dispatchClick(v: View) {
        fragment.onClick(v)
    }
}

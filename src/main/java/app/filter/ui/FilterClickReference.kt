/*
 * Wraps a FilterPreviewFragment as a (View) -> Unit function, so invoking it or calling
 * handleClick passes the clicked view to the fragment's handleClick.
 */
package app.filter.ui

import android.view.View
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment

// Click handler that forwards to FilterPreviewFragment.onClickListener
class FilterClickReference(
    private val fragment: FilterPreviewFragment,
    val kind: Int
) : (View) -> Unit {
    fun handleClick(view: View) {
        fragment.handleClick(view)
    }

    override fun invoke(view: View) {
        handleClick(view)
    }
}

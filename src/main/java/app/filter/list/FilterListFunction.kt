/*
 * Turns fragment clicks into one function value, and the kind chosen at construction decides what
 * an argument means. For a filter, it hands the fragment and filter to an interstitial step as a
 * navigation task, then logs a click event that carries the filter's name. For a view, it passes
 * the view to the fragment's click handler.
 */
package app.filter.list

import android.view.View
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showInterstitialThen
import app.filter.FilterNavigationTask
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.filter.list.FilterListFragment

// kind 0 handles a filter click, any other kind a view click.
class FilterListFunction(private val receiver: FilterListFragment, private val kind: Int) : (Any?) -> Unit {
    private fun dispatchClick(view: View): Unit {
        when (kind) {
            1 -> receiver.handleClick(view)

            else -> receiver.handleClick(view)
        }
    }

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // Throws if the argument is null or is not a ViralFilter.
                val f = p1 as ViralFilter
                val filter = f
                val fragment = receiver
                // The event below is logged as soon as this call returns, so it does not wait for
                // the interstitial or the navigation to finish.
                receiver.showInterstitialThen("full_filter", FilterNavigationTask(8, fragment, filter))
                val name = "click_detailed_video"
                val clickedFilter = f
                val params = arrayOf(Pair("video_name", clickedFilter.name))
                // Sends the single pair "video_name" → the filter's name as the event's
                // parameters.
                receiver.logFragmentEvent(name, mapOf(*params))
            }

            1 -> {
                // Throws if the argument is null or is not a View.
                val it = p1 as View
                dispatchClick(it)
            }

            else -> {
                val it = p1 as View
                dispatchClick(it)
            }
        }
    }
}

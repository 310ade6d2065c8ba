/*
 * Shows the loading view while isLoading is true and sets it to GONE otherwise; a null binding
 * throws, so the fragment's view must exist.
 */
package app.filter.ui2

import android.view.View
import app.ui.binding.VideoPlayerBinding
import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment

class FilterResultLoadingObserver(private val fragment: FilterResultFragment) {
    suspend operator fun invoke(isLoading: Boolean) {
        (fragment.binding!! as VideoPlayerBinding).loadingView.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }
}

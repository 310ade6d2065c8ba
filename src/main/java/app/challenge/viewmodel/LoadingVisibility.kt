/*
 * Switches the result fragment's loading view between visible and gone; GONE also frees the layout
 * space the view would take.
 */
package app.challenge.viewmodel

import android.view.View
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment

class LoadingVisibility(private val fragment: SenseLevelResultFragment) {
    fun setLoading(isLoading: Boolean) {
        fragment.binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}

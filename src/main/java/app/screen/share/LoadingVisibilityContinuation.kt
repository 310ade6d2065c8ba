/*
 * Sets the loading view from the loading flag: VISIBLE while isLoading is false, GONE once it is
 * true, and only the true case calls bindColoringFilter. ViralFilterViewModel sets its loading
 * state to true only after every file is present.
 */
package app.screen.share

import android.view.View
import app.ui.binding.ProgressGameBinding
import com.evnelia.color.challenge.presentation.filter.record.coloring.FilterRecordColoringFragment

internal fun FilterRecordColoringFragment.onLoadingChanged(isLoading: Boolean) {
    val loadingView = (binding as ProgressGameBinding).loadingView
    loadingView.visibility = if (!isLoading) View.VISIBLE else View.GONE
    if (isLoading) {
        bindColoringFilter()
    }
}

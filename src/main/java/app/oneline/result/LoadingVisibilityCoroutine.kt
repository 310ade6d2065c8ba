/*
 * Shows the loading view while isLoading is true and removes it from layout with GONE otherwise.
 */
package app.oneline.result

import android.view.View
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment

suspend fun loadingVisibility(
    isLoading: Boolean,
    fragment: OneLineResultV2Fragment
) {
    val binding = fragment.binding
    binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
}

/*
 * Mirrors a loading flag onto the loading view: true makes it visible and false sets it gone.
 */
package sense.result.ui

import androidx.core.view.isVisible
import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment

/** Shows or hides the loading view. */
class LoadingVisibilityUpdater(
    private val fragment: SenseLevelResultV2Fragment,
) {
    suspend fun update(loading: Boolean) {
        fragment.binding.loadingView.isVisible = loading
    }
}

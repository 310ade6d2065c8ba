/*
 * Toggles the result screen's loading view. It is visible while loading is true and otherwise
 * GONE, so it takes no layout space.
 */
package app.oneline.video

import android.view.View
import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment

class UpdateLoadingVisibilityCoroutine(private val f: OneLineResultFragment) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        f.binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}

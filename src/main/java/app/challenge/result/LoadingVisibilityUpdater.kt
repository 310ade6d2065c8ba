/*
 * Shows or hides the fragment's loading view for each boolean it receives.
 */
package app.challenge.result

import android.view.View
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment
import app.ui.binding.FillResultBinding

class LoadingVisibilityUpdater(val fragment: FillChallengeResultV3Fragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isLoading: Boolean)
    {
        // The non-null assertion throws if the binding is null, so calls must come while the
        // fragment's view binding is set.
        val fillResultBinding = this.fragment.binding!! as FillResultBinding
        fillResultBinding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

}

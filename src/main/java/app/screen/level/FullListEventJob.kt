/*
 * Shows the fragment's interstitial tagged "full_list", then runs FullListClickLambda with the
 * stored position and the fixed value 2.
 */
package app.screen.level

import app.callback.FullListClickLambda
import app.fragment.ext.showInterstitialThen
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment

class FullListEventJob(
    private val position: Int,
    private val fragment: OneLineLevelListFragment
) {
    fun execute() {
        fragment.showInterstitialThen("full_list", FullListClickLambda(position, 2, fragment))
    }
}

/*
 * Maps a result action to navigation after the full_other interstitial: ordinal 0 runs
 * ResultNavigationTask with 0, and ordinal 1 with 5.
 */
package app.challenge.result

import app.fragment.ext.showInterstitialThen
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment

class ResultStateHandler(val fragment: FillChallengeResultV3Fragment) : suspend (ResultAction) -> Unit {

    override suspend fun invoke(state: ResultAction) {
        // Any other ordinal does nothing.
        if (state.ordinal == 0) {
            this.fragment.showInterstitialThen("full_other", ResultNavigationTask(this.fragment, 0))
        }
        else if (state.ordinal == 1) {
            this.fragment.showInterstitialThen("full_other", ResultNavigationTask(this.fragment, 5))
        }
    }
}

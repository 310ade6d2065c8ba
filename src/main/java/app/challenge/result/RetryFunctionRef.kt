/*
 * Provides a retry action as () -> Any. It shows the full_other interstitial, then runs
 * ResultNavigationTask with 0, as ResultStateHandler does for ordinal 0.
 */
package app.challenge.result

import app.fragment.ext.showInterstitialThen
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment

class RetryFunctionRef(private val receiver: FillChallengeResultV3Fragment, private val selector: Int) : () -> Any {
    override fun invoke() : Any {
        receiver.showInterstitialThen("full_other", ResultNavigationTask(receiver, 0))
        return Unit
    }
}

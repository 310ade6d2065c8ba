/*
 * Forwards each view click to the onboarding fragment's onViewClicked, serving as a click-listener
 * function.
 */
package app.onboard.ui

import android.view.View
import com.evnelia.color.challenge.presentation.onboarding.OnboardingFragment

class ClickListenerAdapter(
    val receiver: OnboardingFragment,

): (View) -> Unit {
    override fun invoke(view: View) {
        receiver.onViewClicked(view)
    }
}

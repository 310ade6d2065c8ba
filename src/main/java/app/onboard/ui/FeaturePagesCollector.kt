/*
 * When a list of onboarding sources arrives, builds a pager adapter starting at position 0, stores
 * it on the fragment and attaches it to the feature pager.
 */
package app.onboard.ui

import com.evnelia.color.challenge.domain.model.OnboardSource
import com.evnelia.color.challenge.presentation.onboarding.OnboardingFragment
import rl.b_2

class FeaturePagesCollector(
    val fragment: OnboardingFragment,
): suspend (List<OnboardSource>) -> Unit {

    override suspend fun invoke(value: List<OnboardSource>) {
        fragment.viewModelFactory = OnboardingPagerAdapter(fragment, value, 0)
        // Reads the stored adapter back, so the fragment field and the pager hold the same
        // instance.
        fragment.binding.vpFeaturePreview.adapter = fragment.viewModelFactory
        // links the dots indicator to the feature pager
        b_2(0).K(fragment.binding.pagerIndicator, fragment.binding.vpFeaturePreview)
    }
}

/*
 * Loads the onboarding sources through OnboardSourceLoader and writes them to the view model's
 * statusFlow. The scope argument is not used.
 */
package app.onboard.ui

import app.challenge.OnboardSourceLoader
import kotlinx.coroutines.CoroutineScope

class SessionRefreshCollector(
    val viewModel: OnboardingViewModel,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.statusFlow.value = OnboardSourceLoader.loadOnboardingSources() as List<com.evnelia.color.challenge.domain.model.OnboardSource>
    }
}

package app.onboard.ui

import app.challenge.OnboardSourceLoader
import kotlinx.coroutines.CoroutineScope
import app.onboard.ui.OnboardingViewModel as OnboardViewModel

class SessionRefreshCollector(
    val viewModel: OnboardViewModel,
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reloads onboarding sources on every invocation and hands them to statusFlow.
        viewModel.statusFlow.value = OnboardSourceLoader.loadOnboardingSources() as List<com.evnelia.color.challenge.domain.model.OnboardSource>
    }
}

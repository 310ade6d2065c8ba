package app.onboard.ui

import com.evnelia.color.challenge.presentation.onboarding.OnboardingFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel as koinViewModel

/** The onboarding screen's view model (the one its `by viewModel()` holds), as its step piece asks for it. */
fun OnboardingFragment.getViewModel(): OnboardingViewModel = koinViewModel()

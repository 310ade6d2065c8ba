// Stand-in for the language-and-onboarding library's OnboardingConfig (the library is not served): what
// the splash hands to the first launch's language step.
package com.language_onboard.data.model

import java.io.Serializable

data class OnboardingConfig(
    val listLanguage: List<Language>,
    val languageNativeAd: Int,
    val fullScreenNativeAd: Int,
    val listOnboarding: List<OnboardingItem>,
    val languageTitle: Int? = null,
    val onboardingTitle: Int? = null,
    val font: Int? = null,
) : Serializable

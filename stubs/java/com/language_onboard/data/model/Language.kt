// Stand-in for the language-and-onboarding library's Language model (the library is not served).
// The app shows its own language screen instead of the library's; only the names the splash lists exist.
package com.language_onboard.data.model

enum class Language {
    ENGLISH, SPANISH, DEUTSCH, VIETNAMESE, INDONESIA, FRANCAIS, ITALIA, NETHERLANDS
}

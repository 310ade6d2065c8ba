// Stand-in for the language-and-onboarding library's OnboardingConfig (the library is not served): what
// the splash hands to the first launch's language step.
package com.language_onboard.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class OnboardingConfig(
    val listLanguage: List<Language>,
    val languageNativeAd: Int,
    val fullScreenNativeAd: Int,
    val listOnboarding: List<OnboardingItem>,
    val languageTitle: Int? = null,
    val onboardingTitle: Int? = null,
    val font: Int? = null,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object CREATOR : Parcelable.Creator<OnboardingConfig> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as OnboardingConfig

        override fun newArray(size: Int) = arrayOfNulls<OnboardingConfig>(size)
    }
}

// Stand-in for the language-and-onboarding library's OnboardingItem (the library is not served): one
// onboarding page as the splash describes it.
package com.language_onboard.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class OnboardingItem(
    val type: String,
    val title: Int,
    val image: Int,
    val layoutNativeAd: Int? = null,
) : Parcelable, Serializable {
    /** The native ad layout of an advertisement page (0 when none). */
    val nativeAdsLayoutRes: Int get() = layoutNativeAd ?: 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(title)
        dest.writeInt(image)
        dest.writeValue(layoutNativeAd)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingItem> {
        override fun createFromParcel(source: Parcel) = OnboardingItem(
            source.readString().orEmpty(), source.readInt(), source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
        )

        override fun newArray(size: Int) = arrayOfNulls<OnboardingItem>(size)
    }
}

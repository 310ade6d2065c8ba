/*
 * An onboarding item: a feature kind plus a source name, parcelled by writing the enum's name and
 * then the source string. Helpers derive a local asset path and whether the item is an
 * advertisement.
 */
package com.evnelia.color.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardSource(val feature: OnboardFeature = OnboardFeature.FILL_COLOR,
                         val source: String = "") : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnboardSource> {
        /**
         * The enum is stored by its name. valueOf throws if the name no longer matches a constant,
         * and the !! calls throw if a null string was written.
         */
        override fun createFromParcel(parcel: Parcel) = OnboardSource(
            OnboardFeature.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<OnboardSource?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * For example, a source of "intro.png" gives "onboard/intro.png". An empty source gives
     * "onboard/".
     */
    val localPath get() = "onboard/$source"
    val isAd get() = feature == OnboardFeature.ADVERTISEMENT

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feature.name)
        dest.writeString(source)
    }

}

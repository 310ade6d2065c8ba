/*
 * Holds one shared filter entry, with its video, text metadata and heart count, plus an attached
 * FilterChallenge, and carries it through Android Parcels. Fields are written and read in one
 * fixed order. The challenge goes last through writeParcelable, which also records its concrete
 * class so that the read side rebuilds the right subclass.
 */
package com.evnelia.color.challenge.domain.model.viral

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ViralFilter(
    val id: Int = 0,
    val video: String = "",
    val thumbnail: String = "",
    val name: String = "",
    @Json(name = "user_id") val userId: String = "",
    val caption: String = "",
    val hashtag: String = "",
    val heart: Double = 0.0,
    val music: String = "",
    val filter: FilterChallenge = FilterChallenge.ViralColoring()
) : Parcelable {
    /**
     * Joins the host base URL and the video path directly with no separator, so any slash between
     * them has to come from one of the two values.
     */
    fun videoUrl(): String = "${app.core.AssetHost.baseUrl}$video"

    /**
     * readParcelable looks up the subclass by the class name that writeParcelable stored, using
     * this class's class loader, and calls that subclass's CREATOR. The !! throws if a null filter
     * was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readParcelable<FilterChallenge>(ViralFilter::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(video)
        parcel.writeString(thumbnail)
        parcel.writeString(name)
        parcel.writeString(userId)
        parcel.writeString(caption)
        parcel.writeString(hashtag)
        parcel.writeDouble(heart)
        parcel.writeString(music)
        parcel.writeParcelable(filter, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViralFilter> {
        override fun createFromParcel(parcel: Parcel): ViralFilter {
            return ViralFilter(parcel)
        }

        override fun newArray(size: Int): Array<ViralFilter?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * A line as a pair of integer point references, passed between Android components as a Parcelable
 * with both integers written and read in the same order.
 */
package com.evnelia.color.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LineTrue(val firstPoint: Int, val secondPoint: Int): Parcelable {
    companion object CREATOR : Parcelable.Creator<LineTrue> {
        override fun createFromParcel(parcel: Parcel): LineTrue {
            // Reads in the order writeToParcel writes: firstPoint, then secondPoint. Swapping
            // either side would silently swap the two ends.
            return LineTrue(parcel.readInt(),parcel.readInt())
        }

        override fun newArray(size: Int): Array<LineTrue?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() =0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(firstPoint)
        dest.writeInt(secondPoint)
    }
}

/*
 * A puzzle made of a list of points and a list of lines, parcelled as length-prefixed sequences.
 * Each list is written as its size followed by each element's own fields, and read back by
 * repeating the element creator that many times.
 */
package com.evnelia.color.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OneLineQuest(
    val points: List<PositionPoint> = emptyList(), val lines: List<LineTrue> = emptyList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OneLineQuest> {
        override fun createFromParcel(parcel: Parcel) = OneLineQuest(
            mutableListOf<PositionPoint>().apply {
                // The count written before the points controls how many PositionPoint reads
                // happen. For example, 3 points use 3 pairs of floats before the line count is
                // read.
                repeat(parcel.readInt()) {
                    add(PositionPoint.createFromParcel(parcel))
                }
            },
            mutableListOf<LineTrue>().apply {
                repeat(parcel.readInt()) {
                    add(LineTrue.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<OneLineQuest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Sizes must come before elements, since reading depends on knowing each count ahead.
        // Empty lists write only a 0.
        dest.writeInt(points.size)
        points.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(lines.size)
        lines.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}

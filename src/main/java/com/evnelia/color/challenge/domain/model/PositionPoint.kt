/*
 * A 2D point made of two Float coordinates, parcelled as x then y.
 */
package com.evnelia.color.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PositionPoint(val x: Float, val y: Float): Parcelable {
    companion object CREATOR : Parcelable.Creator<PositionPoint> {
        override fun createFromParcel(parcel: Parcel): PositionPoint {
            return PositionPoint(parcel.readFloat(),parcel.readFloat())
        }

        override fun newArray(size: Int): Array<PositionPoint?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Order must match createFromParcel: x first, then y.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(x)
        dest.writeFloat(y)
    }
}

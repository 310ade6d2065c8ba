/*
 * A paint bucket with an index, a hex colour string, a background string and a PainterPosition
 * enum. It parcels them in declaration order, storing the enum by its name.
 */
package com.evnelia.color.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaintBucket(val index:Int,val hexColor:String,val background:String,val position: PainterPosition):Parcelable{
    companion object CREATOR : Parcelable.Creator<PaintBucket> {
        /**
         * PainterPosition.valueOf throws if the stored name matches no constant. Each !! throws if
         * a null string was written.
         */
        override fun createFromParcel(parcel: Parcel) = PaintBucket(parcel.readInt(),parcel.readString()!!,parcel.readString()!!, PainterPosition.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<PaintBucket?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(hexColor)
        dest.writeString(background)
        dest.writeString(position.name)
    }
}

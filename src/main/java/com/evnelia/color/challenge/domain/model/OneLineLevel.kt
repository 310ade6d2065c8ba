/*
 * A level with an id, a number, a thumbnail, a quest and an unlock flag. It parcels these fields
 * in a fixed order, putting the quest's own parcel data in the middle of the stream.
 */
package com.evnelia.color.challenge.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OneLineLevel(
    val id: Int = 0,
    val level: Int = 0,
    val thumbnail: String = "",
    val quest: OneLineQuest = OneLineQuest(),
    val unlock: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OneLineLevel> {
        override fun createFromParcel(parcel: Parcel): OneLineLevel {
            // The quest is read in place by OneLineQuest.createFromParcel, so it must use exactly
            // what quest.writeToParcel wrote or the unlock int after it is misread.
            return OneLineLevel(parcel.readInt(), parcel.readInt(), parcel.readString()!!, OneLineQuest.createFromParcel(parcel),parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OneLineLevel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(level)
        dest.writeString(thumbnail)
        quest.writeToParcel(dest,flags)
        // The Boolean is stored as an int; reading treats any nonzero value as true.
        dest.writeInt(if(unlock) 1 else 0)
    }
}

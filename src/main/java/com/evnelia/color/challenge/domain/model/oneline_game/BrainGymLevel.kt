/*
 * Bundles one Level with its ordered BrainGymStage list and flattens both into an Android Parcel.
 * The write order is the level name, then a stage count, then each stage's own fields.
 */
package com.evnelia.color.challenge.domain.model.oneline_game

import android.os.Parcel
import android.os.Parcelable

data class BrainGymLevel(
    val level: Level,
    val stages: List<BrainGymStage>,
) : Parcelable {

    /**
     * Must match createFromParcel exactly: the name string, the stage count, then each stage's
     * fields back to back with no separators.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level.name)
        parcel.writeInt(stages.size)
        stages.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrainGymLevel> {
            override fun createFromParcel(parcel: Parcel): BrainGymLevel {
                // The count read first tells how many stage records to pull. A null name string
                // fails at !! before any stage is read.
                return BrainGymLevel(
                    Level.valueOf(parcel.readString()!!),
                    stages = mutableListOf<BrainGymStage>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(BrainGymStage.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<BrainGymLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

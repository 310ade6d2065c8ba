/*
 * Holds one stage's numbers, ratio text, point and line lists, and selected, locked and completed
 * flags, and carries them through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * share one field order, with each list prefixed by its size and each flag stored as an int.
 */
package com.evnelia.color.challenge.domain.model.oneline_game

import android.os.Parcel
import android.os.Parcelable
import com.evnelia.color.challenge.domain.model.LineTrue
import com.evnelia.color.challenge.domain.model.PositionPoint

data class BrainGymStage(
    val stage: Int = 0,
    val level: Int = 0,
    val ratio: String = "1:1",
    val points: List<PositionPoint> = emptyList(),
    val lines: List<LineTrue> = emptyList(),
    val selected: Boolean = false,
    val locked: Boolean = true,
    val completed: Boolean = false
) : Parcelable {

    /**
     * Reports only the completed flag; locked and selected play no part.
     */
    fun isDone() = completed

    // Lists are summarized by their sizes only
    override fun toString(): String {
        return "BrainGymStage(stage=$stage, level=$level, ratio='$ratio', selected=$selected, locked=$locked" +
            ", completed=$completed, points=${points.size}, lines=${lines.size})"
    }

    /**
     * The order is stage, level, ratio, point count and points, line count and lines, then the
     * three flags. createFromParcel reads by position, so any reorder here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stage)
        parcel.writeInt(level)
        parcel.writeString(ratio)
        parcel.writeInt(points.size)
        points.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(lines.size)
        lines.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Booleans go out as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (locked) 1 else 0)
        parcel.writeInt(if (completed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrainGymStage> {
            override fun createFromParcel(parcel: Parcel): BrainGymStage {
                // The arguments are positional and Kotlin evaluates them left to right, which
                // lands each parcel read in the right parameter. For example, a stage with 3
                // points reads count 3, then three PositionPoint records, then the line count.
                return BrainGymStage(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    mutableListOf<PositionPoint>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(PositionPoint.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<LineTrue>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(LineTrue.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<BrainGymStage?> {
                return arrayOfNulls(size)
            }
        }
    }
}

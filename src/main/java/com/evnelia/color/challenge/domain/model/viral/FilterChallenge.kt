/*
 * Models the two kinds of challenge a viral filter can carry, a coloring puzzle and a one-line
 * drawing, as subclasses of one sealed type whose type tag is fixed by each subclass. Each
 * subclass writes itself into an Android Parcel and rebuilds itself from one. Because a Parcel
 * holds no field names, the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Lists of nested parcelables are written as a size followed by each element, and
 * read back by building a list of that size. The type tag is never written to the parcel; the
 * subclass constructor restores it.
 */
package com.evnelia.color.challenge.domain.model.viral

import android.os.Parcel
import android.os.Parcelable
import com.evnelia.color.challenge.domain.model.LineTrue
import com.evnelia.color.challenge.domain.model.PaintBucket
import com.evnelia.color.challenge.domain.model.PositionPoint
import com.squareup.moshi.Json

sealed class FilterChallenge(@Json(name = "type") val type: ViralFilterType) : Parcelable {
    data class ViralColoring(
        val id: Int = -1,
        val topicId: String = "",
        val thumbnail: String = "",
        val foreground: String = "",
        val buckets: List<PaintBucket> = emptyList(),
        val answers: List<String> = emptyList()
    ) : FilterChallenge(ViralFilterType.COLORING) {
        /**
         * Folder path built from topic and id; for example, topicId "animals" and id 3 give
         * "animals/3".
         */
        val challengeDir: String get() = "$topicId/$id"

        /**
         * Reads in the same order writeToParcel writes: id, three strings, the bucket count and
         * then the buckets, then the answers. Each !! throws if a null string or a null answer
         * list was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { PaintBucket.CREATOR.createFromParcel(parcel) },
            parcel.createStringArrayList()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(topicId)
            parcel.writeString(thumbnail)
            parcel.writeString(foreground)
            parcel.writeInt(buckets.size)
            for (bucket in buckets) {
                bucket.writeToParcel(parcel, flags)
            }
            parcel.writeStringList(answers)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion is named CREATOR so Android's parcel code can find it as the static
         * CREATOR field when it reads this class back.
         */
        companion object CREATOR : Parcelable.Creator<ViralColoring> {
            override fun createFromParcel(parcel: Parcel): ViralColoring {
                return ViralColoring(parcel)
            }

            override fun newArray(size: Int): Array<ViralColoring?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class ViralOneLine(
        val ratio: String = "1:1",
        val points: List<PositionPoint> = emptyList(),
        val lines: List<LineTrue> = emptyList()
    ) : FilterChallenge(ViralFilterType.ONE_LINE) {

        /**
         * Reads the ratio, then the point count and the points, then the line count and the lines,
         * in the order writeToParcel below writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            List(parcel.readInt()) { PositionPoint.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { LineTrue.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ratio)
            parcel.writeInt(points.size)
            for (point in points) {
                point.writeToParcel(parcel, flags)
            }
            parcel.writeInt(lines.size)
            for (line in lines) {
                line.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ViralOneLine> {
            override fun createFromParcel(parcel: Parcel): ViralOneLine {
                return ViralOneLine(parcel)
            }

            override fun newArray(size: Int): Array<ViralOneLine?> {
                return arrayOfNulls(size)
            }
        }

    }

}

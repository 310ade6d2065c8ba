/*
 * Holds one challenge's data and builds its tile list, where one tile shows colors[answer] and is
 * marked as the answer, and the rest show colors[0].
 */
package com.evnelia.color.challenge.domain.model

import android.graphics.Color

data class SenseChallenge(
    val id: Int = 0,
    val level: Int = 0,
    val topicId: String = "",
    val type: SenseLevelType = SenseLevelType.SIZE_2X2,
    val colors: List<String> = listOf(),
    val answer: Int = 1,
) {
    fun generateTiles(): List<SenseColorTile>{
        val tiles: MutableList<SenseColorTile> = mutableListOf()
        // Index 0 becomes the answer tile, and the shuffle afterwards hides its position; a
        // type.size of 0 yields no tiles.
        for (i in 0 until type.size) {
            tiles.add(
                if (i == 0)
                    SenseColorTile(
                        color = Color.parseColor(colors[answer]),
                        true
                    )
                else
                    SenseColorTile(
                        color = Color.parseColor(colors[0]),
                        false
                    )
            )
        }
        val mutableTiles = tiles.toMutableList()
        mutableTiles.shuffle()
        return mutableTiles
    }
}

/*
 * One tile: its parsed color value and whether it is the answer tile.
 */
package com.evnelia.color.challenge.domain.model

data class SenseColorTile(
    val color: Int,
    val isAnswer: Boolean,
)

/*
 * Holds a Float x and y, both of which must be supplied.
 */
package com.evnelia.color.challenge.data.remote.dto

data class PositionPointDto(
    val x: Float,
    val y: Float
)

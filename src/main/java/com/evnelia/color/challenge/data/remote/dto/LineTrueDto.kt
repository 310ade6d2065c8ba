/*
 * Pairs two Int values, firstPoint and secondPoint, with no defaults.
 */
package com.evnelia.color.challenge.data.remote.dto

data class LineTrueDto(
    val firstPoint: Int,
    val secondPoint: Int
)

/*
 * Holds a PositionPointDto list and a LineTrueDto list, each empty by default.
 */
package com.evnelia.color.challenge.data.remote.dto

data class OneLineQuestDto(
    val points: List<PositionPointDto> = emptyList(),
    val lines: List<LineTrueDto> = emptyList()
)

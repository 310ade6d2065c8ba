/*
 * Wraps a OneLineQuestDto with an id, a level and a thumbnail, all required.
 */
package com.evnelia.color.challenge.data.remote.dto

data class OneLineLevelDto(
    val id: Int,
    val level: Int,
    val thumbnail: String,
    val quest: OneLineQuestDto
)

/*
 * Remote level record that nests its challenges, and every field has a default so absent values
 * still build one.
 */
package com.evnelia.color.challenge.data.remote.dto

data class SenseLevelDto(
    val id: Int = 0,
    val topicId: String = "",
    val name: String = "",
    val thumbnail: String = "",
    val color: String = "",
    val type: String = "",
    val challenges: List<SenseChallengeDto> = emptyList(),
)

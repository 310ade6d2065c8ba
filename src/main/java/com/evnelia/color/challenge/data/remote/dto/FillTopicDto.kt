/*
 * Groups a named topic with its FillChallengeDto list; every field is required.
 */
package com.evnelia.color.challenge.data.remote.dto

data class FillTopicDto(
    val id: String,
    val name: String,
    val thumbnail: String,
    val challenges: List<FillChallengeDto>
)

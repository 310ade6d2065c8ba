/*
 * Holds a challenge with a list of color strings; every field has a default, so it can be built
 * without arguments.
 */
package com.evnelia.color.challenge.data.remote.dto

data class SenseChallengeDto(
    val id: Int = 0,
    val level: Int = 0,
    val topicId: String = "",
    val type: String = "",
    val colors: List<String> = emptyList(),
    val answer: Int = 0
)

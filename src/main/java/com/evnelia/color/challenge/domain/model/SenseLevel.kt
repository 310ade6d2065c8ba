/*
 * A level within a topic, holding its challenges, grid type and an unlock flag; every field has a
 * default.
 */
package com.evnelia.color.challenge.domain.model

data class SenseLevel(
    val id: Int = 0,
    val topicId: String = "",
    val name: String = "",
    val thumbnail: String = "",
    val color: String = "",
    val type: SenseLevelType = SenseLevelType.SIZE_2X2,
    val challenges: List<SenseChallenge> = listOf(),
    val unlock: Boolean = false
)

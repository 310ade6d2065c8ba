/*
 * Links a topic id string to a level id, with empty and zero defaults.
 */
package com.evnelia.color.challenge.data.local.entity

data class UnlockSenseLevelEntity(
    val id: Int = 0,
    val topicId: String = "",
    val levelId: Int = 0,
)

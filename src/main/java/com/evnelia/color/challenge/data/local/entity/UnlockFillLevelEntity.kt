/*
 * Pairs a topic id string with a challenge id, keyed by id.
 */
package com.evnelia.color.challenge.data.local.entity

data class UnlockFillLevelEntity(
    val id: Int = 0,
    val topicId: String = "",
    val challengeId: Int = 0,
)

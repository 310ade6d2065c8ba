/*
 * Counts wins for one challenge within a topic; challengeId defaults to -1.
 */
package com.evnelia.color.challenge.data.local.entity

data class FillChallengeWinEntity(
    val id: Int = 0,
    val challengeId: Int = -1,
    val topicId: String = "",
    val win: Int = 0,
)

package com.evnelia.color.challenge.domain.model

/** Progress record for a single challenge. */
data class FillChallengeWin(
    val id: Int = 0,
    val challengeId: Int = -1,
    val topicId: String = "",
    val win: Int = 0,
)

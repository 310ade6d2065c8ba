/*
 * Holds one challenge record's path, type, length and date, with a default for every field.
 */
package com.evnelia.color.challenge.data.local.entity

import com.evnelia.color.challenge.domain.model.ChallengeType

data class ChallengeRecordEntity(
    val id: Int = 0,
    val path: String = "",
    val type: ChallengeType = ChallengeType.PHOTO,
    val length: Long = 0,
    val date: String = "",
)

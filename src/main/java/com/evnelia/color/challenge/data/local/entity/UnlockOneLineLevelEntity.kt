/*
 * Pairs a row id with a level id, both defaulting to zero.
 */
package com.evnelia.color.challenge.data.local.entity

data class UnlockOneLineLevelEntity(
    val id: Int = 0,
    val levelId: Int = 0
)

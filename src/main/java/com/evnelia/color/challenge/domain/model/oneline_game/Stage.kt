/*
 * Pairs a stage number and level with a completion flag.
 */
package com.evnelia.color.challenge.domain.model.oneline_game

data class Stage(
    val stage: Int = 0,
    val level: Int = 0,
    val completed: Boolean = false
)

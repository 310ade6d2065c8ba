/*
 * Pairs a Language with a selected flag that defaults to false.
 */
package com.evnelia.color.challenge.domain.model

data class StatefulLanguage(
    val language: Language,
    val selected: Boolean = false
)

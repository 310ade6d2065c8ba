/*
 * A topic that groups its levels under a string id and a name.
 */
package com.evnelia.color.challenge.domain.model

data class SenseTopic(
    val id: String = "",
    val name: String = "",
    val thumbnail: String = "",
    val levels: List<SenseLevel> = listOf()
)

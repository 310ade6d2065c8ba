/*
 * Remote topic record holding its levels, with every field defaulting to an empty value.
 */
package com.evnelia.color.challenge.data.remote.dto

data class SenseTopicDto(
    val id: String = "",
    val name: String = "",
    val thumbnail: String = "",
    val levels: List<SenseLevelDto> = emptyList(),
)

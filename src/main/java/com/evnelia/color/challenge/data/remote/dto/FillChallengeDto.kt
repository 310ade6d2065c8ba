/*
 * Holds one fill challenge, including its PaintBucketDto list; every field has a default, so it
 * can be built without arguments.
 */
package com.evnelia.color.challenge.data.remote.dto

data class FillChallengeDto(
    val id: Int = -1,
    val topicId: String = "",
    val thumbnail: String = "",
    val foreground: String = "",
    val buckets: List<PaintBucketDto> = emptyList(),
    val answers: List<String> = emptyList(),
    val win: Int = 0
)

package com.evnelia.color.challenge.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One fill challenge within a topic. */
@Parcelize
data class FillChallenge(
    val id: Int = -1,
    val topicId: String = "",
    val thumbnail: String = "",
    val foreground: String = "",
    val buckets: List<PaintBucket> = emptyList(),
    val answers: List<String> = emptyList(),
    val win: Int = 0,
    val unlock: Boolean = false,
) : Parcelable {

    /** `<topicId>/<challengeId>` */
    val challengeDir: String get() = "$topicId/$id"
}

/*
 * Describes one challenge record by path, type, length and date, and its type defaults to PHOTO.
 */
package com.evnelia.color.challenge.domain.model

data class ChallengeRecord(
    val id: Int = 0,
    val path: String = "",
    val type: ChallengeType = ChallengeType.PHOTO,
    val length: Long = 0L,
    val date: String = "",
) {
    /**
     * PREVIEW_ID is negative, so it stays distinct from the default id of 0.
     */
    companion object {
        /** Id reserved for a preview item. */
        const val PREVIEW_ID = -99
    }
}

package com.evnelia.color.challenge.domain.model

/** The kind of a saved record in the library: a captured picture or a recorded video. */
enum class ChallengeType { PHOTO, VIDEO }

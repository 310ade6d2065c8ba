package com.evnelia.color.challenge.domain.model

/** A topic and its list of fill challenges. */
data class FillTopic(
    val id: String,
    val name: String,
    val thumbnail: String,
    val challenges: List<FillChallenge>,
)

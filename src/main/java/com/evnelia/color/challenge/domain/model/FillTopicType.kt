package com.evnelia.color.challenge.domain.model

import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** Fill topics with a localized title; a topic's `name` from the remote list picks one. */
enum class FillTopicType(@StringRes val title: Int) {
    ANIME(R.string.fill_topic_anime),
    CARTOON(R.string.fill_topic_cartoon),
    LOGO(R.string.fill_topic_logo),
    BASIC(R.string.fill_topic_basic),
    FRUIT(R.string.fill_topic_fruit),
    DRINK(R.string.fill_topic_drink);

    companion object {
        /** Matches the topic name ignoring case; null for a name with no localized title. */
        fun getByName(name: String?): FillTopicType? =
            entries.firstOrNull { it.name.equals(name?.trim(), ignoreCase = true) }
    }
}

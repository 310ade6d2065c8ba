package com.evnelia.color.challenge.domain.model

import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** Colour-sense topics with a localized title; a topic's `name` from the remote list picks one. */
enum class SenseTopicType(@StringRes val title: Int) {
    RED(R.string.sense_topic_red),
    ORANGE(R.string.sense_topic_orange),
    YELLOW(R.string.sense_topic_yellow),
    GREEN(R.string.sense_topic_green),
    BLUE(R.string.sense_topic_blue),
    PURPLE(R.string.sense_topic_purple),
    PINK(R.string.sense_topic_pink),
    BROWN(R.string.sense_topic_brown);

    companion object {
        /** Matches the topic name ignoring case; null for a name with no localized title. */
        fun getByName(name: String?): SenseTopicType? =
            entries.firstOrNull { it.name.equals(name?.trim(), ignoreCase = true) }
    }
}

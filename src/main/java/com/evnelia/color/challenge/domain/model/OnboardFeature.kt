package com.evnelia.color.challenge.domain.model

import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** What an onboarding page shows: one of the three games, or a native ad page. */
enum class OnboardFeature(@StringRes val title: Int) {
    FILL_COLOR(R.string.onboard_fill_color_title),
    SENSE_COLOR(R.string.onboard_sense_color_title),
    ONE_LINE_STROKE(R.string.onboard_one_line_stroke_title),
    ADVERTISEMENT(R.string.onboard_advertisement_title);

    companion object {
        /** The remote `onboarding` list names a feature by its enum name; an unknown name gives FILL_COLOR. */
        fun getByName(name: String): OnboardFeature =
            entries.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) } ?: FILL_COLOR
    }
}

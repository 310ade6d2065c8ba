package com.evnelia.color.challenge.domain.model.app_feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** The home screen's features, in the default order; the remote `feature_position` list reorders them by name. */
enum class AppFeature(@StringRes val nameRes: Int, @StringRes val subRes: Int, @DrawableRes val backgroundRes: Int) {
    FILL(R.string.feature_fill_name, R.string.feature_fill_sub, R.drawable.feature_fill_background),
    SENSE(R.string.feature_sense_name, R.string.feature_sense_sub, R.drawable.feature_sense_background),
    LIBRARY(R.string.feature_library_name, R.string.feature_library_sub, R.drawable.feature_library_background),
    ONE_LINE_STROKE(R.string.feature_one_line_name, R.string.feature_one_line_sub, R.drawable.feature_one_line_background);

    /** The games offered on the reward screen after this one: every game but this one (the library is no game). */
    val otherFeatures: List<AppFeature> get() = entries.filter { it != this && it != LIBRARY }

    companion object {
        /** Matches the enum name ignoring case ("fill", "one_line_stroke"); an unknown name gives FILL. */
        fun getFeatureByName(name: String): AppFeature =
            entries.firstOrNull { it.name.equals(name.trim(), ignoreCase = true) } ?: FILL
    }
}

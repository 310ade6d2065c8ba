/*
 * Each entry pairs a string resource for its name with a drawable for its background; unlike
 * AppFeature there is no subtitle, no LIBRARY entry, and a FILTER entry is added.
 */
package com.evnelia.color.challenge.domain.model.app_feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** The home grid's features when the preview screens are removed (`remove_preview`). */
enum class AppFeatureV2(@StringRes val nameRes: Int, @DrawableRes val backgroundRes: Int) {
    FILL(R.string.feature_fill_name, R.drawable.feature_fill_background),
    SENSE(R.string.feature_sense_name, R.drawable.feature_sense_background),
    ONE_LINE_STROKE(R.string.feature_one_line_name, R.drawable.feature_one_line_background),
    FILTER(R.string.feature_filter_name, R.drawable.feature_filter_background),
}

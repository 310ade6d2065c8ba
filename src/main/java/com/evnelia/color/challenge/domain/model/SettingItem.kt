package com.evnelia.color.challenge.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** A row of the settings screen: language (opens the language list), feedback and the privacy/consent form. */
enum class SettingItem(@DrawableRes val icon: Int, @StringRes val title: Int) {
    LANGUAGE(R.drawable.setting_language_icon, R.string.setting_language_title),
    FEEDBACK(R.drawable.setting_feedback_icon, R.string.setting_feedback_title),
    PRIVACY(R.drawable.setting_privacy_icon, R.string.setting_privacy_title);

    companion object {
        val settings: List<SettingItem> get() = entries
    }
}

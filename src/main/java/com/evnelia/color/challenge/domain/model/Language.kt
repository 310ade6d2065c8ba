package com.evnelia.color.challenge.domain.model

import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * The app languages; `id` is what the `current_language` preference stores (1 = English, the
 * default), `localeCode` the locale to apply.
 */
enum class Language(val id: Int, @StringRes val countryName: Int, val localeCode: String) {
    ENGLISH(1, R.string.language_english, "en"),
    SPANISH(2, R.string.language_spanish, "es"),
    DEUTSCH(3, R.string.language_deutsch, "de"),
    VIETNAMESE(4, R.string.language_vietnamese, "vi"),
    INDONESIA(5, R.string.language_indonesia, "in"),
    FRANCAIS(6, R.string.language_francais, "fr"),
    ITALIA(7, R.string.language_italia, "it"),
    NETHERLANDS(8, R.string.language_netherlands, "nl");

    companion object {
        /** The language saved under `current_language`; an unknown id gives English. */
        fun getById(id: Int): Language = entries.firstOrNull { it.id == id } ?: ENGLISH
    }
}

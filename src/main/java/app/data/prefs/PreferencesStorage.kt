package app.data.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file. Callers name it four ways (`sharedPreferences`,
 * `preferences`, `store`, `prefs`); all are the same object. Keys in use: is_first_launch,
 * is_onboarding_shown, current_language, last_streak, open_app_date, one_line_tutorial_played,
 * first_viral_record, first_viral_preview.
 */
class PreferencesStorage(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    val preferences: SharedPreferences get() = sharedPreferences
    val store: SharedPreferences get() = sharedPreferences
    val prefs: SharedPreferences get() = sharedPreferences

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Boolean) = putBoolean(key, value)
}

package app.data.prefs

import android.content.SharedPreferences

/**
 * The preferences the screens inject (also imported as prefs./preferences./settings./
 * app.preferences.AppPreferences). `storage`, `prefs` and
 * `appPreferences` are the storage; `store` is its SharedPreferences.
 */
class AppPreferences(val storage: PreferencesStorage) {
    val prefs: PreferencesStorage get() = storage
    val appPreferences: PreferencesStorage get() = storage

    @JvmField
    val store: SharedPreferences = storage.sharedPreferences
}

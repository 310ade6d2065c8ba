/*
 * Saves the selected id with a synchronous commit and emits whether it differs from the previous
 * id, which defaults to 1.
 */
package app.screen.stats

import androidx.core.content.edit

internal suspend fun LanguageViewModel.saveLanguage() {
    val oldId = repository.storage.preferences.getInt("current_language", 1)
    repository.storage.preferences.edit(commit = true) { putInt("current_language", selectedId.value) }
    val hasChanged = oldId != selectedId.value
    languageChanged.emit(hasChanged)
}

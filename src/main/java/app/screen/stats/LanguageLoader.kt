/*
 * Builds one StatefulLanguage per Language entry and publishes them with the saved selection id,
 * which defaults to 1 when none is stored.
 */
package app.screen.stats

import com.evnelia.color.challenge.domain.model.Language
import com.evnelia.color.challenge.domain.model.StatefulLanguage

internal fun LanguageViewModel.loadLanguages() {
    val existing = repository.storage.preferences.getInt("current_language", 1)
    val languages = Language.entries.map {
        StatefulLanguage(it)
    }

    selectedId.value = existing
    this.languages.value = languages
}

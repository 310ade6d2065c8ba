package app.screen.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galromex.levelplay.LanguageSelectCoroutine
import app.data.prefs.AppPreferences
import com.evnelia.color.challenge.domain.model.StatefulLanguage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The language screen: every language with the chosen one marked. The choice is saved under
 * `current_language` only on check; `events` then tells whether it changed.
 */
class LanguageViewModel(prefs: AppPreferences) : ViewModel() {
    val repository = prefs

    val languages = MutableStateFlow<List<StatefulLanguage>>(emptyList())

    val selectedId = MutableStateFlow(1)

    internal val languageChanged = MutableSharedFlow<Boolean>()

    val events: SharedFlow<Boolean> get() = languageChanged

    init {
        loadLanguages()
        // Whoever sets the selected id, the list marks that language alone.
        viewModelScope.launch {
            selectedId.collect { id ->
                languages.value = LanguageSelectCoroutine(1, languages.value, id).run() as List<StatefulLanguage>
            }
        }
    }

    fun selectLanguage(language: StatefulLanguage) {
        selectedId.value = language.language.id
    }

    fun saveSelectedLanguage() {
        viewModelScope.launch { saveLanguage() }
    }
}

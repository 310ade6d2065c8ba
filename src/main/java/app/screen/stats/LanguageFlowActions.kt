package app.screen.stats

import com.evnelia.color.challenge.domain.model.StatefulLanguage
import com.evnelia.color.challenge.presentation.language.LanguageFragment
import kotlin.coroutines.Continuation

/** The language list's collector: each list goes to the adapter (updateLanguages). */
class LanguageListUpdate(private val fragment: LanguageFragment, completion: Continuation<*>?) :
    suspend (List<StatefulLanguage>) -> Unit {
    override suspend fun invoke(list: List<StatefulLanguage>) = fragment.updateLanguages(list)
}

/** The saved-language collector: a change restarts the app, no change moves on (handleLanguageToggle). */
class LanguageToggleHandler(private val fragment: LanguageFragment, completion: Continuation<*>?) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(changed: Boolean) = fragment.handleLanguageToggle(changed)
}

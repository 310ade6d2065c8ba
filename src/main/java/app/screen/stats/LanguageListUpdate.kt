/*
 * Submits the new language list to the fragment's adapter.
 */
package app.screen.stats

import com.evnelia.color.challenge.domain.model.StatefulLanguage
import com.evnelia.color.challenge.presentation.language.LanguageFragment

fun LanguageFragment.updateLanguages(list: List<StatefulLanguage>) {
    languageAdapter.submitList(list)
}

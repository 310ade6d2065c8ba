/*
 * Supplies lazy values: index 0 gives the shared view model's state, and any other index gives an
 * adapter factory whose clicks select a language.
 */
package app.screen.stats

import com.evnelia.color.challenge.presentation.language.LanguageFragment

class LanguageLazyInitializer(private val fragment: LanguageFragment, val index: Int) : () -> Any {
    override fun invoke(): Any = when(index) {
        0 -> fragment.sharedViewModel.value.state
        else -> LanguageAdapterFactory(LanguageClickHandler(fragment, 2))
    }
}

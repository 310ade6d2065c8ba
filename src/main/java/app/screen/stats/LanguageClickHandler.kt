/*
 * Routes callbacks by kind: kinds 0 and 1 cast the argument to View for the fragment's click
 * listener, and any other kind treats it as a StatefulLanguage and selects it.
 */
package app.screen.stats

import android.view.View
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.showNativeAd
import com.evnelia.color.challenge.domain.model.StatefulLanguage
import com.evnelia.color.challenge.presentation.language.LanguageFragment

private fun LanguageFragment.selectLanguage(languageItem: StatefulLanguage) {
    logFragmentEvent("click_choose_language", null)
    languageViewModel.selectedId.value = languageItem.language.id
    // The native ad is shown on the first selection only
    if (isInitialized) {
        // The flag is cleared before the ad is shown, so later selections skip the ad.
        isInitialized = false
        showNativeAd(languageBinding.nativeAd,
            "native_language")
    }
}

class LanguageClickHandler(private val fragment: LanguageFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * Each cast throws ClassCastException if the argument does not match its kind.
     */
    override fun invoke(p0: Any?) = when(kind) {
         1 -> fragment.onClickListener(p0 as View)
        0 -> fragment.onClickListener(p0 as View)
        else -> fragment.selectLanguage(p0 as StatefulLanguage)
    }
}

package app.settings

import app.fragment.ext.navigateTo
import app.fragment.ext.setAdsEnabled
import app.screen.stats.LanguageFragmentArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SettingItem
import com.evnelia.color.challenge.presentation.setting.SettingFragment

/**
 * A settings row tap: the language list (not in onboarding mode), the feedback form, or the
 * privacy/consent form, whose outcome comes back through the fragment's ConsentCallback.
 */
class SettingClickHandler(private val fragment: SettingFragment) : (SettingItem) -> Unit {
    override fun invoke(item: SettingItem) {
        when (item) {
            SettingItem.LANGUAGE ->
                fragment.navigateTo(R.id.languageFragment, LanguageFragmentArgs(isOnboarding = false).toBundle())
            SettingItem.FEEDBACK -> fragment.navigateTo(R.id.feedbackFragment, null)
            SettingItem.PRIVACY -> fragment.setAdsEnabled()
        }
    }
}

package app.settings

import app.ads3.ConsentInfoFailureListener
import app.ads3.GdprConsentHelper
import app.ads3.SettingConsentListener
import app.fragment.ext.navigateTo
import app.screen.stats.LanguageFragmentArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SettingItem
import com.evnelia.color.challenge.presentation.setting.SettingFragment
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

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
            SettingItem.PRIVACY -> showPrivacyOptions()
        }
    }

    /**
     * Updates the consent info and then shows UMP's privacy-options form (SettingConsentListener,
     * the settings variant of the consent listener, which shows the form without checking status).
     */
    private fun showPrivacyOptions() {
        val activity = fragment.activity ?: return
        val isConsentErrorCalled = AtomicBoolean(true)
        val isConsentSuccessCalled = AtomicBoolean(true)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            params,
            SettingConsentListener(true, GdprConsentHelper(), activity, fragment, isConsentErrorCalled, isConsentSuccessCalled, false),
            ConsentInfoFailureListener(isConsentErrorCalled, fragment, 0)
        )
    }
}

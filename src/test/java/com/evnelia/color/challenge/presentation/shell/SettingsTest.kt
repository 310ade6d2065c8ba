package com.evnelia.color.challenge.presentation.shell

import android.view.View
import androidx.preference.PreferenceManager
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** the settings rows open language (settings mode), feedback and the consent privacy-options form. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rowsOpenLanguageFeedbackAndThePrivacyForm() {
        val app = launchApp()
        app.view<View>(R.id.btn_setting).tap()
        assertEquals("settingFragment", app.destination)
        app.standIn(R.id.languageFragment)

        app.tapRow(R.id.rv_setting, 0)
        assertEquals("languageFragment", app.destination)
        assertFalse(app.arguments.getBoolean("isOnboarding"))
        app.back()

        app.tapRow(R.id.rv_setting, 1)
        assertEquals("feedbackFragment", app.destination)
        app.back()

        // The settings consent listener marks the consent message shown, then asks UMP for its
        // privacy-options form (the stand-in closes it at once).
        val defaults = PreferenceManager.getDefaultSharedPreferences(app.get())
        assertFalse(defaults.getBoolean("is_show_consent_msg_before", false))
        app.tapRow(R.id.rv_setting, 2)
        assertTrue(defaults.getBoolean("is_show_consent_msg_before", false))
        assertEquals("settingFragment", app.destination)
    }
}

/*
 * Resolves one definition from each kind of module through the global Koin context that the
 * application started. A missing definition makes get throw, which fails the test.
 */
package com.evnelia.color.challenge

import app.challenge.FillChallengeRepository
import app.challenge.SenseTopicRepository
import app.data.prefs.AppPreferences
import app.screen.preview.OnboardViewModel
import app.screen.stats.LanguageViewModel
import color.sense.ui.SenseTopicViewModel
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** MainApplication starts Koin with the app's three modules: storage, network and the screens' view models. */
@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppsModulesBuildWhatTheScreensAskFor() {
        // GlobalContext.get() works here because Robolectric created the application, which
        // started Koin, before the test body ran.
        val koin = GlobalContext.get()
        assertNotNull(koin.get<AppPreferences>())
        assertNotNull(koin.get<FillChallengeRepository>())
        assertNotNull(koin.get<SenseTopicRepository>())
        assertNotNull(koin.get<OnboardViewModel>())
        assertNotNull(koin.get<LanguageViewModel>())
        // SenseTopicViewModel takes a topic id as its parameter; "red" is a sense topic whose
        // cover the app requests.
        assertNotNull(koin.get<SenseTopicViewModel> { parametersOf("red") })
    }
}

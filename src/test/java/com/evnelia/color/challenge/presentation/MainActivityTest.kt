/*
 * Launches MainActivity through Robolectric's full create, start and resume cycle and checks that
 * its navigation host starts on the splash destination.
 */
package com.evnelia.color.challenge.presentation

import androidx.navigation.fragment.NavHostFragment
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Koin's context is global to the process, so it is stopped after each test to let the next
     * launch start its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startShowsTheSplashScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination!!.id)
    }
}

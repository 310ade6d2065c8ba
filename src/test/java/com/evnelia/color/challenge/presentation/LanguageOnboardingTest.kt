/*
 * Drives MainActivity from a real launch. Each test grants notification permission, builds the
 * activity and idles until the start flow settles, then reads the nav host's current destination
 * and clicks views found by id. idle alternates running due tasks with advancing the clock one
 * second. tap and tapLanguage click and then idle for three rounds. The second test follows the
 * restart intent the activity starts into a freshly created MainActivity.
 */
package com.evnelia.color.challenge.presentation

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.prefs.PreferencesStorage
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** First launch: splash -> language (onboarding mode) -> onboarding -> home; a language change restarts the app. */
@RunWith(RobolectricTestRunner::class)
class LanguageOnboardingTest {
    private lateinit var activity: MainActivity
    /**
     * Looked up on each read, so both values reflect the activity's current fragment manager and
     * destination.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val destination get() = host.navController.currentDestination!!.id

    @Before
    fun start() {
        // Granted up front so the splash's notification request is answered with yes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each round runs all due tasks and then advances the clock one second; the default of 20
     * rounds moves it about twenty seconds.
     */
    private fun idle(times: Int = 20) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun tap(id: Int) {
        view<View>(id).performClick()
        idle(3)
    }

    private fun tapLanguage(position: Int) {
        val list = view<RecyclerView>(R.id.rv_language)
        // Measuring and laying out the list at 1080 by 1920 creates its row views; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(3)
    }

    @Test
    fun firstLaunchGoesThroughLanguageAndOnboardingToHome() {
        assertEquals(R.id.languageFragment, destination)
        // In onboarding mode the back button is hidden but still takes up its space.
        assertEquals(View.INVISIBLE, view<View>(R.id.btn_back).visibility)
        tapLanguage(0) // the saved language (English), so no restart
        tap(R.id.btn_check)
        assertEquals(R.id.onboardingFragment, destination)

        val pager = view<ViewPager2>(R.id.vp_feature_preview)
        assertEquals(4, pager.adapter!!.itemCount) // the pages of the `onboarding` config defaults
        tap(R.id.btn_next)
        assertEquals(1, pager.currentItem)
        // The ad page: its loading view goes away once the load answers, instead of spinning.
        assertNotEquals(View.VISIBLE, view<View>(R.id.layoutLoading).visibility)

        // Home is brought in elsewhere; until it builds here, a plain fragment stands at its destination.
        if (runCatching { Class.forName("com.evnelia.color.challenge.presentation.home.HomeFragment") }.isFailure)
            (host.navController.graph.findNode(R.id.homeFragment) as FragmentNavigator.Destination)
                .setClassName("androidx.fragment.app.Fragment")
        tap(R.id.btn_skip)
        assertEquals(R.id.homeFragment, destination)
        // Skipping onboarding stores is_onboarding_shown as true, read here from the same
        // preferences the app uses.
        assertTrue(PreferencesStorage(activity).preferences.getBoolean("is_onboarding_shown", false))

        // From settings (not onboarding mode) back goes up.
        host.navController.navigate(R.id.languageFragment, bundleOf("isOnboarding" to false))
        idle(3)
        // With isOnboarding false, back is shown and returns to home.
        tap(R.id.btn_back)
        assertEquals(R.id.homeFragment, destination)
    }

    @Test
    fun languageChangeIsSavedAndRestartsTheApp() {
        tapLanguage(1) // Spanish
        tap(R.id.btn_check)
        // Picking row 1 stores 2 under current_language; the default of 1 in this read makes a
        // missing write fail.
        assertEquals(2, PreferencesStorage(activity).preferences.getInt("current_language", 1))
        // The restart itself does not run. Robolectric records the intent the activity started,
        // and the test inspects it and then launches it by hand.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("FROM_LANGUAGE", false))
        // The flags are compared exactly, so any extra flag on the intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        // The restarted activity shows the app in the saved language.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).create().get()
        assertEquals("es", restarted.resources.configuration.locales[0].language)
    }
}

/*
 * Drives the colour-sense flow in Robolectric by building MainActivity and pointing its
 * NavHostFragment straight at level play for red level 1. The test then starts the round, taps the
 * answer tile twice and checks that the v2 result reports a pass for level 1. Its Next button must
 * then open play for level 2. The helpers idle, waitFor and screen all depend on the host field,
 * which the test sets before any of them run.
 */
package com.evnelia.color.challenge.presentation.color_sense

import com.evnelia.color.challenge.presentation.remoteFlag
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.galromex.levelplay.SenseLevelPlayFragmentArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseColorTile
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment
import color.widget.SenseColorAdapter
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Colour sense with remote `enable_result_v2` on: a pass shows the v2 result, whose Next plays level id + 1. */
@RunWith(RobolectricTestRunner::class)
class SenseResultV2Test {
    /**
     * Set in the test right after the activity is created; screen() throws if it runs before that.
     */
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() {
        remoteFlag("enable_result_v2", null)
        stopKoin()
    }

    /**
     * Each second is two passes, so idle(1) advances the main looper clock by 1000 ms. Each pass
     * runs pending main-looper tasks, moves the clock 500 ms and sleeps 50 ms of real time so work
     * on other threads can post back.
     */
    private fun idle(seconds: Int = 1) = repeat(seconds * 2) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown; the !! throws
     * while no destination has been set.
     */
    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Polls up to 60 times, each after about a second of looper time, and returns the first
     * non-null value; otherwise the test fails with "timed out".
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(60) { idle(); what()?.let { return it } }
        throw AssertionError("timed out")
    }

    /**
     * A GridView only creates its child views after layout, so the grid is measured and laid out
     * at 800 by 800 before a child is looked up by the answer tile's adapter index.
     */
    private fun SenseLevelPlayFragment.tapOddTile() {
        val grid = requireView().findViewById<GridView>(R.id.grid_view)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 800, 800)
        val index = (grid.adapter as SenseColorAdapter).tiles.indexOfFirst { (it as SenseColorTile).isAnswer }
        grid.getChildAt(index).performClick()
        idle()
    }

    @Test
    fun aPassShowsTheV2ResultAndNextPlaysTheNextLevel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigates after create but before start, so the first screen shown is play with
        // arguments red, level 1 and false.
        host.navController.navigate(R.id.senseLevelPlayFragment, SenseLevelPlayFragmentArgs("red", 1, false).toBundle())
        controller.start().postCreate(null).resume().visible()
        // Set once the activity has resumed, before the round is played and its result screen is
        // chosen.
        remoteFlag("enable_result_v2", "true")
        val play = waitFor { screen() as? SenseLevelPlayFragment }
        play.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        idle()
        // Two correct taps make the pass that the result screen is expected to report.
        play.tapOddTile()
        play.tapOddTile()
        val result = waitFor { screen() as? SenseLevelResultV2Fragment }
        assertTrue(result.isPassed)
        assertEquals(1, result.levelViewModel.levelId)
        result.requireView().findViewById<View>(R.id.btn_next)!!.performClick()
        // Next from level 1 must open play with levelId 1 + 1 = 2.
        assertEquals(2, waitFor { screen() as? SenseLevelPlayFragment }.levelId)
    }
}

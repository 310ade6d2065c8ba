/*
 * Runs one level-1 play with enable_result_v2 on. It builds MainActivity, lets startup settle,
 * turns the flag on, goes straight to the play screen and draws the triangle. It then expects the
 * result on oneLineResultV2Fragment with the passed text. Opening the level list afterwards
 * confirms that level 2 is unlocked. tearDown clears the flag through remoteFlag with null and
 * stops Koin.
 */
package com.evnelia.color.challenge.presentation.oneline

import com.evnelia.color.challenge.presentation.remoteFlag
import android.Manifest
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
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

/** One-line stroke with remote `enable_result_v2` on: a pass shows the v2 result and unlocks the next level. */
@RunWith(RobolectricTestRunner::class)
class OneLineResultV2Test {
    /**
     * Assigned inside the test before screen is first read.
     */
    private lateinit var host: NavHostFragment
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun tearDown() {
        remoteFlag("enable_result_v2", null)
        stopKoin()
    }

    @Test
    fun aPassShowsTheV2ResultAndUnlocksTheNextLevel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle(3)
        // The flag goes on after startup has settled and before the play screen opens.
        remoteFlag("enable_result_v2", "true")
        // levelId 1 with isRecord false opens play directly, skipping the list and preview.
        host.navController.navigate(R.id.oneLinePlayFragment, bundleOf("levelId" to 1, "isRecord" to false))
        settle()
        screen.requireView().findViewById<TextView>(R.id.btn_start)!!.performClick()
        settle()
        // The triangle, every side once.
        screen.requireView().findViewById<DrawOneLineView>(R.id.draw_one_line)!!.stroke(0, 1, 2, 0)
        // Three seconds let the pass be judged and the result screen open.
        settle(3)
        assertEquals(R.id.oneLineResultV2Fragment, host.navController.currentDestination!!.id)
        assertEquals(screen.getString(R.string.passed), screen.requireView().findViewById<TextView>(R.id.tv_result)!!.text.toString())
        host.navController.navigate(R.id.oneLineLevelListFragment)
        settle(2)
        // The unlock is read from a newly opened list, so it reflects what the pass saved.
        assertTrue((screen as OneLineLevelListFragment).viewModel.levelsFlow.value.first { it.id == 2 }.unlock)
    }
}

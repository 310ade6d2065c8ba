/*
 * Walks the one-line levels and the brain gym through MainActivity's nav graph, with settle for
 * time and DrawOneLineView.stroke for drawing. start builds the activity and keeps its nav host,
 * then openLevelList or direct navigate calls reach each screen. screen always reads the current
 * primary fragment, so it follows each navigation. playLevel expects the play screen, starts it,
 * draws a path of point indices and returns the result text. Tests then check progress through the
 * level list's levelsFlow or the brain gym's stageStateFlow.
 */
package com.evnelia.color.challenge.presentation.oneline

import android.Manifest
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.evnelia.color.challenge.presentation.oneline.game.levels.GameLevelListFragment
import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * One-line stroke and brain gym through the nav graph: the level list, preview, play and result
 * (jobs 23-26), and the brain-gym list and play (29-30). Every ad step goes on by itself once the
 * stand-in's ad is done (or skipped).
 */
@RunWith(RobolectricTestRunner::class)
class OneLineFlowTest {
    /**
     * Set only in start; reading nav or screen before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController
    /**
     * The non-null assertion fails if the nav host has no primary fragment yet.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // settle(3) gives three seconds of looper time so startup is done before a test navigates.
        settle(3)
    }

    private fun openLevelList(): OneLineLevelListFragment {
        // Called again after a play, a fresh read of levelsFlow shows what the play saved.
        nav.navigate(R.id.oneLineLevelListFragment)
        settle(2)
        return screen as OneLineLevelListFragment
    }

    /** Starts the level on the play screen, draws [order] and returns the result's text. */
    private fun playLevel(vararg order: Int): String {
        // Guards the precondition: callers must already be on the play screen.
        assertEquals(R.id.oneLinePlayFragment, nav.currentDestination!!.id)
        val view = screen.requireView()
        // The level has to be started before a stroke counts, and settle lets that start take
        // effect.
        view.findViewById<TextView>(R.id.btn_start)!!.performClick()
        settle()
        // order holds indices into the view's points, not coordinates.
        view.findViewById<DrawOneLineView>(R.id.draw_one_line)!!.stroke(*order)
        // Three seconds let the play screen judge the stroke and move on to the result screen.
        settle(3)
        assertEquals(R.id.oneLineResultFragment, nav.currentDestination!!.id)
        return screen.requireView().findViewById<TextView>(R.id.tv_result)!!.text.toString()
    }

    @Test
    fun aFullStrokeOnTheTappedLevelPassesAndUnlocksTheNext() {
        start()
        val list = openLevelList()
        val levels = list.viewModel.levelsFlow.value
        // Level 1 starts unlocked and level 2 locked, so an unlock seen later can only come from
        // the pass.
        assertTrue(levels.first { it.id == 1 }.unlock)
        assertFalse(levels.first { it.id == 2 }.unlock)

        // Level 1 opens its own preview, then play.
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_topics)!!
        // Adapter position 0 is level 1, as the levelId check below confirms.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(R.id.oneLinePreviewFragment, nav.currentDestination!!.id)
        assertEquals(1, screen.requireArguments().getInt("levelId"))
        screen.requireView().findViewById<android.view.View>(R.id.btn_play)!!.performClick()
        settle()

        // The triangle, every side once.
        assertEquals(screen.getString(R.string.passed), playLevel(0, 1, 2, 0))
        assertTrue(openLevelList().viewModel.levelsFlow.value.first { it.id == 2 }.unlock)
    }

    @Test
    fun aDeadEndFailsAndUnlocksNothing() {
        start()
        // Going straight to play with levelId 2 and isRecord false skips the list and the preview.
        nav.navigate(R.id.oneLinePlayFragment, bundleOf("levelId" to 2, "isRecord" to false))
        settle()
        // The square with one diagonal: 1-0-3-2-0 leaves side 1-2 out of reach.
        assertEquals(screen.getString(R.string.failed), playLevel(1, 0, 3, 2, 0))
        // Level 3 stays locked after the failed level 2.
        assertFalse(openLevelList().viewModel.levelsFlow.value.first { it.id == 3 }.unlock)
    }

    @Test
    fun aBrainGymWinOpensTheNextStage() {
        start()
        nav.navigate(R.id.gameLevelListFragment, bundleOf("fromEvent" to "click"))
        settle(2)
        val list = screen as GameLevelListFragment
        // A fresh brain gym starts on stage 1, so stage 2 after the win comes from this play.
        assertEquals(1, list.viewModel.stageStateFlow.value.stage)

        list.requireView().findViewById<android.view.View>(R.id.btn_play)!!.performClick()
        settle()
        val game = screen as GamePlayFragment
        assertEquals(1, game.args.stage.stage)
        // The same triangle that passes one-line level 1.
        game.binding.onelineView.stroke(0, 1, 2, 0)
        settle()
        // The win is kept once the firework ends (the animation may not run its course here).
        if (nav.currentDestination!!.id == R.id.onelineGameFragment) game.onAnimationEnd(android.animation.ValueAnimator())
        settle(3)

        assertEquals(R.id.gameLevelListFragment, nav.currentDestination!!.id)
        assertEquals(2, (screen as GameLevelListFragment).viewModel.stageStateFlow.value.stage)
    }
}

package com.evnelia.color.challenge.presentation.oneline

import android.view.View
import android.view.ViewRootImpl
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.challenge.BrainGymStageRepository
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.evnelia.color.challenge.presentation.oneline.game.levels.GameLevelListFragment
import com.evnelia.color.challenge.presentation.shell.destination
import com.evnelia.color.challenge.presentation.shell.launchApp
import com.evnelia.color.challenge.presentation.shell.screen
import com.evnelia.color.challenge.presentation.shell.tap
import com.evnelia.color.challenge.presentation.shell.tapRow
import com.evnelia.color.challenge.presentation.shell.view
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Brain gym from home by taps: the tutorial's full stroke plays the firework and opens the level
 * list, which shows its stages; a game win plays the firework, saves the stage and hands the list
 * its after-play result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BrainGymTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun savedStages(): List<String> {
        val db = GlobalContext.get().get<BrainGymStageRepository>().dao.database.openHelper.readableDatabase
        return db.query("SELECT level, stage, completed FROM brain_gym_stage ORDER BY stage").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getInt(0)}/${c.getInt(1)}/${c.getInt(2)}" else null }.toList()
        }
    }

    @Test
    fun theTutorialOpensTheListAndAWinSavesTheStageAndOpensTheNext() {
        val app = launchApp()
        // After an earlier test in the same run, Robolectric adds the window as not app-visible,
        // and Lottie holds a play until its view is visible; a device shows the window.
        (app.get().window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        settle()
        app.tapRow(R.id.rv_features, 2)
        assertEquals("onelineGameTutorialFragment", app.destination)
        app.view<View>(R.id.btn_got_it).tap()
        assertEquals("tutorialPlayFragment", app.destination)

        // The house, from one odd corner to the other.
        app.view<DrawOneLineView>(R.id.oneline_view).stroke(0, 1, 2, 0, 3, 2, 4, 3)
        settle(3)
        assertEquals("gameLevelListFragment", app.destination)
        val list = app.screen as GameLevelListFragment
        val levels = app.view<RecyclerView>(R.id.rv_levels)
        assertTrue(levels.childCount > 0)
        val stages = levels.getChildAt(0).findViewById<RecyclerView>(R.id.rv_stages)!!
        assertEquals(listOf("1", "2"), (0 until stages.childCount).map { stages.getChildAt(it).findViewById<TextView>(R.id.tv_stage)!!.text.toString() })
        assertEquals("Stage 1", app.view<TextView>(R.id.title).text.toString())

        app.view<View>(R.id.btn_play).tap()
        assertEquals("onelineGameFragment", app.destination)
        FirebaseAnalytics.events.clear()
        app.view<DrawOneLineView>(R.id.oneline_view).stroke(0, 1, 2, 0)
        settle(4)

        assertEquals("gameLevelListFragment", app.destination)
        assertEquals(listOf("1/1/1", "1/2/0"), savedStages())
        assertEquals(2, (app.screen as GameLevelListFragment).viewModel.stageStateFlow.value.stage)
        assertEquals("Stage 2", app.view<TextView>(R.id.title).text.toString())
        val afterPlay = FirebaseAnalytics.events.single { it.name == "osv_list_levels" }
        assertEquals("after winning", afterPlay.params.getString("from"))
        assertTrue(list.viewModel.levelsState.value.isNotEmpty())
    }
}

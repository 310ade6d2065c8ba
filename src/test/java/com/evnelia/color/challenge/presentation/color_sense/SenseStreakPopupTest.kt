package com.evnelia.color.challenge.presentation.color_sense

import android.view.View
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.prompt.StreakDialog
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseColorTile
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.remoteFlag
import com.evnelia.color.challenge.presentation.shell.destination
import com.evnelia.color.challenge.presentation.shell.launchApp
import com.evnelia.color.challenge.presentation.shell.screen
import com.evnelia.color.challenge.presentation.shell.settle
import com.evnelia.color.challenge.presentation.shell.tap
import com.evnelia.color.challenge.presentation.shell.tapRow
import com.evnelia.color.challenge.presentation.shell.view
import color.widget.SenseColorAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The streak popup on the colour-sense results, from home by taps: a pass on a streak of 0 shows
 * the start popup, a fail on a streak shows the lost one, on v2 as on v1; "No, thanks" on the lost
 * popup sets the streak to 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SenseStreakPopupTest {
    @After
    fun tearDown() {
        remoteFlag("enable_result_v2", null)
        stopKoin()
    }

    /** Lets the app run, with real time for the loads on other threads, until [what] gives a value. */
    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(40) {
            what()?.let { return it }
            Thread.sleep(50)
            settle(1)
        }
        throw AssertionError("timed out")
    }

    private fun ActivityController<MainActivity>.tapShownRow(position: Int) =
        waitFor { get().findViewById<RecyclerView>(R.id.rv_topics)?.findViewHolderForAdapterPosition(position) }.itemView.tap()

    private fun streak() = RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).getInt("last_streak", -1)

    /** Home -> colour sense -> red -> level 1 -> play; the odd tile on both challenges, or a wrong tile. Returns the result's popup. */
    private fun playRedLevelOne(streak: Int, resultV2: Boolean, pass: Boolean): Pair<ActivityController<MainActivity>, StreakDialog> {
        val app = launchApp { putInt("last_streak", streak) }
        // After the splash, which loads the shipped defaults.
        remoteFlag("enable_result_v2", if (resultV2) "true" else null)
        app.tapRow(R.id.rv_features, 1)
        app.tapShownRow(0)
        app.tapShownRow(0)
        app.view<View>(R.id.btn_play).tap()
        waitFor { app.get().findViewById<View>(R.id.btn_start) }.tap()
        repeat(if (pass) 2 else 1) {
            val grid = waitFor { app.get().findViewById<GridView>(R.id.grid_view)?.takeIf { it.childCount > 0 } }
            grid.getChildAt((grid.adapter as SenseColorAdapter).tiles.indexOfFirst { (it as SenseColorTile).isAnswer == pass }).performClick()
            settle(1)
        }
        waitFor { app.destination.takeIf { it.startsWith("senseLevelResult") } }
        assertEquals(if (resultV2) "senseLevelResultV2Fragment" else "senseLevelResultFragment", app.destination)
        return app to waitFor { app.screen.childFragmentManager.fragments.filterIsInstance<StreakDialog>().singleOrNull() }
    }

    private fun StreakDialog.tapNoThanks() {
        dialog!!.findViewById<View>(R.id.btn_secondary)!!.performClick()
        settle(2)
    }

    private fun Fragment.typeAndCount() = requireArguments().let { it.getInt("streak_type") to it.getInt("streak_count") }

    @Test
    fun aPassOnV2ShowsTheStartPopup() {
        val (_, popup) = playRedLevelOne(streak = 0, resultV2 = true, pass = true)
        assertEquals(0 to 1, popup.typeAndCount())
    }

    @Test
    fun aFailOnV2ShowsTheLostPopupAndNoThanksEndsTheStreak() {
        val (app, popup) = playRedLevelOne(streak = 3, resultV2 = true, pass = false)
        assertEquals(1 to 3, popup.typeAndCount())
        popup.tapNoThanks()
        assertEquals(0, streak())
        assertEquals("0", app.view<android.widget.TextView>(R.id.tv_streak_count).text.toString())
    }

    @Test
    fun noThanksOnTheV1LostPopupEndsTheStreak() {
        val (_, popup) = playRedLevelOne(streak = 3, resultV2 = false, pass = false)
        assertEquals(1 to 3, popup.typeAndCount())
        popup.tapNoThanks()
        assertEquals(0, streak())
    }
}

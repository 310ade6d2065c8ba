package com.evnelia.color.challenge.presentation.shell

import androidx.recyclerview.widget.RecyclerView
import app.home.FeatureListAdapter
import app.ui.prompt.StreakDialog
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** home lists the features in the configured order, opens each through the full_home ad path, exits on back. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun featuresOpenInTheirOrderThroughTheFullHomeAdAndBackExits() {
        val app = launchApp { putBoolean("one_line_tutorial_played", true) }
        assertEquals("homeFragment", app.destination)
        // feature_position (remote config defaults): fill, sense, one_line_stroke, library.
        val features = (app.view<RecyclerView>(R.id.rv_features).adapter as FeatureListAdapter).currentList
        assertEquals(listOf(AppFeature.FILL, AppFeature.SENSE, AppFeature.ONE_LINE_STROKE, AppFeature.LIBRARY), features)
        app.standIn(R.id.topicListFragment, R.id.gameLevelListFragment)
        FirebaseAnalytics.events.clear()

        // The full_home ad path runs the navigation once the ad is done (or skipped, inside the gap between interstitials).
        app.tapRow(R.id.rv_features, 0)
        assertEquals("topicListFragment", app.destination)
        assertTrue(loggedEvents().contains("click_coloring_challenge"))
        app.back()

        // One-line game on and its tutorial played: the game's level list, opened by a click.
        app.tapRow(R.id.rv_features, 2)
        assertEquals("gameLevelListFragment", app.destination)
        assertEquals("click", app.arguments.getString("fromEvent"))
        app.back()

        assertEquals("homeFragment", app.destination)
        app.back()
        assertTrue(app.get().isFinishing)
    }

    @Test
    fun aNewDayShowsTheReturnStreakDialog() {
        val app = launchApp {
            putString("open_app_date", "01/01/2020")
            putInt("last_streak", 3)
        }
        val dialog = app.screen.childFragmentManager.fragments.filterIsInstance<StreakDialog>().single()
        assertEquals(2, dialog.requireArguments().getInt("streak_type"))
        assertEquals(3, dialog.requireArguments().getInt("streak_count"))
    }
}

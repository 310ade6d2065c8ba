/*
 * Drives the master-reward screen through the real navigation graph. After launching to home, it
 * puts the colour-sense topic list on the back stack and opens the reward screen with SENSE as its
 * feature. It then checks that the grid lists the remaining features and that the win event is
 * logged. Back returns to the sense list, and a grid row opens topicListFragment with home beneath
 * it.
 */
package com.evnelia.color.challenge.presentation.shell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.app_feature.AppFeature
import master.reward.MasterRewardAdapter
import master.reward.MasterRewardFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** the reward screen of a mode (fromFeature) lists the other games, opens them, and goes back to the mode's list. */
@RunWith(RobolectricTestRunner::class)
class MasterRewardTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGridOpensTheOtherGamesAndBackReturnsToTheModesList() {
        val app = launchApp()
        // Both destinations get a plain Fragment, so reaching them builds no real screen and only
        // the destination name is checked.
        app.standIn(R.id.senseTopicListFragment, R.id.topicListFragment)
        app.navController.navigate(R.id.senseTopicListFragment)
        // The colour-sense result opens the reward screen after a mode's last level.
        val sense = MasterRewardFragmentArgs(AppFeature.SENSE).toBundle()
        app.navController.navigate(R.id.masterRewardFragment, sense)
        // Runs the looper with some clock so the reward list is bound before it is read.
        settle()
        val grid = (app.view<RecyclerView>(R.id.rv_more).adapter as MasterRewardAdapter).currentList
        assertEquals(listOf(AppFeature.FILL, AppFeature.ONE_LINE_STROKE), grid)
        assertTrue(loggedEvents().contains("osv_win_galromex"))

        app.view<View>(R.id.btn_back).tap()
        assertEquals("senseTopicListFragment", app.destination)

        app.navController.navigate(R.id.masterRewardFragment, sense)
        settle()
        app.tapRow(R.id.rv_more, 0)
        assertEquals("topicListFragment", app.destination)
        // The grid's row pops to home before navigating, so the sense list no longer sits under
        // the new screen.
        assertEquals(R.id.homeFragment, app.navController.previousBackStackEntry!!.destination.id)
    }
}

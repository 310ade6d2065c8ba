/*
 * Launches the app with the shipped ads config and drives it by taps from home. The tests check
 * that rewarded ads unlock levels and repair a streak, that an interstitial logs its impression
 * and lets navigation finish, and that the full-screen native blocks back until its countdown
 * ends. The ad singletons, the enable_one_line_game flag and Koin are reset around each test.
 */
package app.ads3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManagerConfigStore
import app.ads.admob.AdUnitHolder
import app.challenge.SenseTopicRepository
import app.challenge.getSenseLevels
import app.fragment.ext.showStreakIfNeeded
import app.screen.home.ChallengeStateViewModel
import app.ui.prompt.StreakDialog
import app.ui.prompt.UnlockLevelDialog
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.home.HomeFragment
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
import com.evnelia.color.challenge.presentation.remoteFlag
import com.evnelia.color.challenge.presentation.shell.destination
import com.evnelia.color.challenge.presentation.shell.launchApp
import com.evnelia.color.challenge.presentation.shell.loggedEvents
import com.evnelia.color.challenge.presentation.shell.screen
import com.evnelia.color.challenge.presentation.shell.settle
import com.evnelia.color.challenge.presentation.shell.tap
import com.evnelia.color.challenge.presentation.shell.tapRow
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.ads.FullscreenNativeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * With the shipped ads config and the stand-ins serving ads, from home by taps: the rewarded unlocks
 * and the streak repair earn their reward, an interstitial shows and its flow goes on, and the
 * full-screen native counts down, closes and lets its flow go on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdsShownTest {
    @Before
    fun reset() {
        AdManager.instance = null
        AdManagerConfigStore.instance = null
    }

    @After
    fun tearDown() {
        // The unlock test sets this flag to false; it is put back to true here for the next test.
        remoteFlag("enable_one_line_game", "true")
        reset()
        stopKoin()
    }

    /** Idles until the condition holds (Room answers on its own threads). */
    private fun waitFor(what: () -> Boolean) {
        // At most 50 rounds of settle(1) followed by a 50 ms sleep, about 2.5 seconds of sleeping
        // in all, before giving up.
        repeat(50) {
            settle(1)
            if (what()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * single() throws unless exactly one UnlockLevelDialog is attached to the current screen.
     */
    private fun ActivityController<MainActivity>.unlockDialog() =
        screen.childFragmentManager.fragments.filterIsInstance<UnlockLevelDialog>().single()

    /** The lock's visibility on a level cell, once the list has laid that cell out. */
    private fun ActivityController<MainActivity>.lockOf(position: Int): Int {
        // The holder is looked up again on every call because the list may not have laid the cell
        // out yet.
        val cell = { get().findViewById<RecyclerView>(R.id.rv_topics)!!.findViewHolderForAdapterPosition(position) }
        waitFor { cell() != null }
        return cell()!!.itemView.findViewById<View>(R.id.iv_lock)!!.visibility
    }

    @Test
    fun watchAdUnlocksALockedSenseLevelAndALockedOneLineLevel() {
        val app = launchApp()
        app.tapRow(R.id.rv_features, 1)
        app.tapRow(R.id.rv_topics, 0)
        // Features row 1, then topic row 0, opens a topic's sense levels; the check below reads
        // the cell at position 1 as red's level with id 2.
        assertEquals("senseTopicLevelsFragment", app.destination)
        assertEquals(View.VISIBLE, app.lockOf(1))
        app.tapRow(R.id.rv_topics, 1)
        // btn_primary on the unlock dialog asks for the rewarded ad; the level counts as unlocked
        // only once both the repository and the cell agree.
        app.unlockDialog().requireDialog().findViewById<View>(R.id.btn_primary)!!.tap()
        val senseLevels = GlobalContext.get().get<SenseTopicRepository>()
        waitFor { runBlocking { senseLevels.getSenseLevels("red").first { it.id == 2 }.unlock } && app.lockOf(1) == View.GONE }

        remoteFlag("enable_one_line_game", "false")
        // Two backs return to home before features row 2 opens the one-line level list.
        app.get().onBackPressedDispatcher.onBackPressed()
        settle()
        app.get().onBackPressedDispatcher.onBackPressed()
        settle()
        app.tapRow(R.id.rv_features, 2)
        val list = app.screen as OneLineLevelListFragment
        // The list's levels load asynchronously, so the lock is read only after they arrive.
        waitFor { list.viewModel.levelsFlow.value.isNotEmpty() }
        assertEquals(View.VISIBLE, app.lockOf(1))
        app.tapRow(R.id.rv_topics, 1)
        app.unlockDialog().requireDialog().findViewById<View>(R.id.btn_primary)!!.tap()
        waitFor { list.viewModel.levelsFlow.value.first { it.level == 2 }.unlock && app.lockOf(1) == View.GONE }
    }

    @Test
    fun repairStreakKeepsTheStreak() {
        val app = launchApp()
        val streak: ChallengeStateViewModel by app.get().viewModel()
        streak.setStreak(3)
        val home = app.screen as HomeFragment
        var repaired = false
        // Streak 3 with isFirst false: the primary action is the repair and the secondary would
        // reset the streak to 0, so a kept 3 shows that only the repair ran.
        home.showStreakIfNeeded(false, 3, { repaired = true }, { streak.setStreak(0) })
        settle()
        val lost = home.childFragmentManager.fragments.filterIsInstance<StreakDialog>().single()
        lost.requireDialog().findViewById<View>(R.id.btn_primary)!!.tap()
        assertTrue(repaired)
        assertFalse(lost.isAdded)
        assertEquals(3, streak.count.value)
    }

    /** The app-wide gap between interstitials runs on the wall clock: as after it has passed. */
    private fun gapPassed() {
        // With lastShowTime at 0, the time since the last show is the whole wall-clock reading, so
        // the gap check passes.
        AdManager.instance!!.getSplashLoader().lastShowTime = 0L
    }

    @Test
    fun thePreloadedRewardedInterstitialKeepsItsAd() {
        launchApp()
        // Right after launch, the pool must already hold entries, each with its rewarded
        // interstitial ad loaded.
        val pool = AdManager.instance!!.rewardedInterstitialLoader.adsPool.values
        assertTrue(pool.isNotEmpty())
        assertTrue(pool.all { (it as AdUnitHolder).rewardedInterstitialAd != null })
    }

    @Test
    fun anInterstitialShowsThenTheFlowGoesOn() {
        val app = launchApp()
        gapPassed()
        // Clearing the recorded events leaves only what this tap logs.
        FirebaseAnalytics.events.clear()
        app.tapRow(R.id.rv_features, 0)
        assertTrue(loggedEvents().contains("ad_impression_interstitial"))
        assertEquals("topicListFragment", app.destination)
    }

    @Test
    fun theFullscreenNativeCountsDownClosesAndTheFlowGoesOn() {
        val app = launchApp()
        app.tapRow(R.id.rv_features, 0)
        waitFor { app.get().findViewById<RecyclerView>(R.id.rv_topics)!!.childCount > 0 }
        app.tapRow(R.id.rv_topics, 0)
        waitFor { app.destination == "topicChallengesFragment" }
        gapPassed()
        app.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
        // Robolectric records started activities without launching them, so the native is built
        // from the recorded intent.
        val started = shadowOf(app.get()).nextStartedActivity
        assertEquals(FullscreenNativeActivity::class.java.name, started.component!!.className)
        val native = Robolectric.buildActivity(FullscreenNativeActivity::class.java, started).setup().get()
        settle(1)
        val countdown = native.findViewById<TextView>(R.id.tvCountDown)!!
        val close = native.findViewById<View>(R.id.imageClose)!!
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals(View.INVISIBLE, close.visibility)
        // During the countdown, back is ignored: the native stays open and the app stays on topic
        // challenges.
        native.onBackPressedDispatcher.onBackPressed()
        assertFalse(native.isFinishing)
        assertEquals("topicChallengesFragment", app.destination)
        // Five seconds of settling ends the countdown and shows the close button; closing it lets
        // the back navigation complete to the topic list.
        settle(5)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        settle()
        assertTrue(native.isFinishing)
        assertEquals("topicListFragment", app.destination)
    }
}

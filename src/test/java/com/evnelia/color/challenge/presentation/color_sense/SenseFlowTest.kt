/*
 * Plays the colour-sense game end to end on MainActivity under Robolectric, clicking views and
 * reading the outcome through the nav host and the repositories. playRedLevelOne is the shared
 * setup: it launches the activity, stores the nav host in host and walks topic, level and preview
 * to a started play screen, so screen(), destination() and every tap depend on it running first.
 * Time moves only through idle, which drains the main looper and advances its clock, while waitFor
 * also sleeps so Room's threads can answer.
 */
package com.evnelia.color.challenge.presentation.color_sense

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ChallengeRecordRepository
import app.challenge.SenseTopicRepository
import app.challenge.getSenseLevels
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseColorTile
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment
import color.widget.SenseColorAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Colour sense from its topic list (opened in MainActivity's nav graph) by taps: topic, level,
 * preview, play; the odd tile passes and opens the next level of that topic only, a wrong tile and
 * the timeout fail, and the result shows what play sent.
 */
@RunWith(RobolectricTestRunner::class)
class SenseFlowTest {
    /**
     * Set by playRedLevelOne; screen() and destination() throw until it has run.
     */
    private lateinit var host: NavHostFragment

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each second is two rounds of draining the main looper, then advancing its clock 500 ms, so
     * idle(31) moves 31 s; zero or less is raised to 1, giving 1 s.
     */
    private fun idle(seconds: Long = 1) = repeat(seconds.toInt().coerceAtLeast(1) * 2) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }

    /**
     * The nav host marks the fragment on show as its primary navigation fragment, so this is the
     * current screen.
     */
    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Resource entry name of the current destination id, such as "senseLevelPreviewFragment".
     */
    private fun destination() = RuntimeEnvironment.getApplication().resources.getResourceEntryName(host.navController.currentDestination!!.id)

    /** Idles the main looper until the condition holds (Room answers on its own threads). */
    private fun <T : Any> waitFor(what: () -> T?): T {
        // Up to 100 rounds, each idling 1 s of looper time before the check and sleeping 50 ms
        // after it, so a long wait also moves timed play forward.
        repeat(100) {
            idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun RecyclerView.tapRow(position: Int) {
        waitFor {
            // Measured and laid out at 1080x1920 on each round, so rows bound after the data
            // arrives get view holders.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(position)
        }.itemView.performClick()
        idle(2)
    }

    /** Red topic, level 1 (two 2x2 challenges): list -> levels -> preview -> play (or play with camera), started. */
    private fun playRedLevelOne(playButton: Int = R.id.btn_play): SenseLevelPlayFragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Straight from the start screen, before the splash shows (its next screens are not joined yet).
        host.navController.navigate(R.id.senseTopicListFragment)
        // The rest of the lifecycle runs after the navigate call, so the first screen shown is the
        // topic list.
        controller.start().postCreate(null).resume().visible()
        idle(2)
        screen().requireView().findViewById<RecyclerView>(R.id.rv_topics)!!.tapRow(0)
        assertEquals("senseTopicLevelsFragment", destination())
        val levels = screen().requireView().findViewById<RecyclerView>(R.id.rv_topics)!!
        // Level 1 is open, level 2 locked.
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { i ->
            waitFor { levels.findViewHolderForAdapterPosition(i) }.itemView.findViewById<View>(R.id.iv_lock)!!.visibility
        })
        levels.tapRow(0)
        assertEquals("senseLevelPreviewFragment", destination())
        // playButton picks plain play or btn_play_record, which the camera test passes.
        screen().requireView().findViewById<View>(playButton)!!.performClick()
        val play = waitFor { screen() as? SenseLevelPlayFragment }
        play.requireView().findViewById<View>(R.id.btn_start)!!.performClick()
        idle(1)
        return play
    }

    private fun SenseLevelPlayFragment.tapTile(odd: Boolean) {
        val grid = requireView().findViewById<GridView>(R.id.grid_view)!!
        // An exact 800x800 pass makes the grid build its tile children so they can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 800, 800)
        val tiles = (grid.adapter as SenseColorAdapter).tiles
        // odd = true picks the answer tile, false the first tile that isn't; the adapter index
        // serves as the child index, which holds while the grid shows from its first tile.
        val index = tiles.indexOfFirst { (it as SenseColorTile).isAnswer == odd }
        grid.getChildAt(index).performClick()
        idle(1)
    }

    private fun result(): SenseLevelResultFragment {
        idle(2)
        return waitFor { screen() as? SenseLevelResultFragment }
    }

    /**
     * Ids of the levels the repository marks unlocked for the topic, read with runBlocking; after
     * passing red level 1, red gives [1, 2] and blue stays [1].
     */
    private fun unlocked(topicId: String) = runBlocking {
        GlobalContext.get().get<SenseTopicRepository>().getSenseLevels(topicId).filter { it.unlock }.map { it.id }
    }

    @Test
    fun theOddTileOnEveryChallengePassesAndOpensTheNextLevelOfThatTopicOnly() {
        val play = playRedLevelOne()
        play.tapTile(odd = true)
        play.tapTile(odd = true)
        val result = result()
        assertTrue(result.isPassed())
        assertEquals(listOf(1, 2), unlocked("red"))
        assertEquals(listOf(1), unlocked("blue"))
        // Next plays level id + 1.
        result.requireView().findViewById<View>(R.id.btn_next)!!.performClick()
        assertEquals(2, waitFor { screen() as? SenseLevelPlayFragment }.levelId)
    }

    @Test
    fun aWrongTileFails() {
        playRedLevelOne().tapTile(odd = false)
        val result = result()
        assertFalse(result.isPassed())
        assertEquals(listOf(1), unlocked("red"))
        // Retry plays the same level.
        result.requireView().findViewById<View>(R.id.btn_next)!!.performClick()
        assertEquals(1, waitFor { screen() as? SenseLevelPlayFragment }.levelId)
    }

    @Test
    fun playWithTheCameraPassesAndSavesTheTakeAsARecord() {
        // btn_play_record starts play with the camera, which the play screen reports through
        // isCameraEnabled.
        val play = playRedLevelOne(R.id.btn_play_record)
        assertTrue(play.isCameraEnabled)
        play.tapTile(odd = true)
        play.tapTile(odd = true)
        val result = result()
        assertTrue(result.isPassed())
        assertTrue(result.sessionKey.endsWith(".mp4"))
        // runCatching turns a failing lookup into null, so waitFor keeps polling until the record
        // with id 1 exists.
        val record = waitFor { runCatching { runBlocking { GlobalContext.get().get<ChallengeRecordRepository>().findRecordById(1) } }.getOrNull() }
        assertTrue(File(record.path).length() > 0)
    }

    @Test
    fun aConfirmedExitFails() {
        val play = playRedLevelOne()
        play.requireView().findViewById<View>(R.id.btn_cancel)!!.performClick()
        // The cancel tap shows a confirmation dialog as the play screen's first child fragment;
        // its primary button confirms leaving.
        val dialog = waitFor { play.childFragmentManager.fragments.firstOrNull() as? androidx.fragment.app.DialogFragment }
        dialog.dialog!!.findViewById<View>(R.id.btn_primary)!!.performClick()
        assertFalse(result().isPassed())
    }

    @Test
    fun theTimeoutFails() {
        playRedLevelOne()
        // 31 s of looper time with no tap, so the play timer runs out.
        idle(31)
        assertFalse(result().isPassed())
    }
}

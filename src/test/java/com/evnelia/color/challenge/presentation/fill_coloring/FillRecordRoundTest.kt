/*
 * Checks what follows a won fill round through FillScreens, where win() plays Basic's first
 * challenge up to the result screen. The tests cover the recorded video, share intents, saving
 * into ChallengeRecordRepository, the record library and its badge, and Redo. They also cover each
 * way out of the result, the streak in ChallengeStateViewModel, the v3 result with
 * enable_result_v2 on, and the countdown behind the exit dialog. tearDown also resets the flag and
 * stops Koin.
 */
package com.evnelia.color.challenge.presentation.fill_coloring

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import app.challenge.ChallengeRecordRepository
import app.challenge.FillChallengeRepository
import app.data.prefs.AppFileManager
import app.game.reset.ChallengePlayArgs
import app.screen.home.ChallengeStateViewModel
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.evnelia.color.challenge.presentation.forgetFileProviderRoots
import com.evnelia.color.challenge.presentation.remoteFlag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** What follows a fill round: the camera take, the round's picture, the badge, the streak, leaving the result, the exit dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FillRecordRoundTest {
    @Before
    fun setUp() = forgetFileProviderRoots()

    @After
    fun tearDown() {
        forgetFileProviderRoots()
        remoteFlag("enable_result_v2", null)
        stopKoin()
    }

    /**
     * Looked up again on each access, always the first challenge of "basic".
     */
    private val first get() = FillChallengeRepository.getChallengesForTopic("basic").first()

    /** Starts a round of Basic's first challenge on the open play screen and taps its answer ("0,1"); the capture of the round's picture takes a second of real time. */
    private fun win(app: FillScreens, result: String) {
        // Expects the play screen to be open already; it waits for the brushes to be wired, then
        // starts and taps the answer in order.
        assertTrue(app.until { app.view<View>(R.id.brush_top_left).hasOnClickListeners() })
        app.tap(R.id.btn_start)
        app.tap(R.id.brush_top_left)
        app.tap(R.id.brush_bottom_center)
        // The result screen's destination name depends on the flag: challengeResultFragment on v1,
        // fillChallengeResultV3Fragment on v3.
        assertTrue(app.until(300) { app.current == result })
    }

    /**
     * The activity started by sharing is a chooser, so the shared file's uri is read from the
     * wrapped intent's EXTRA_STREAM. Robolectric removes the intent from its queue when it is
     * read, and null is returned if nothing was started.
     */
    private fun sharedStream(app: FillScreens): Uri? {
        val chooser = shadowOf(app.activity).nextStartedActivity ?: return null
        // The single-argument getParcelableExtra is deprecated on newer API levels but still
        // returns the extra.
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getParcelableExtra(Intent.EXTRA_STREAM)
    }

    @Test
    fun aCameraRoundIsRecordedSavedSharedAndPlayed() {
        val app = FillScreens()
        app.seedImages(first)
        app.open(R.id.challengePlayFragment, ChallengePlayArgs("Basic", first, true).toBundle())
        win(app, "challengeResultFragment")
        // listFiles returns null for a missing folder, and orEmpty turns that into an empty array
        // so the size check fails as an assertion.
        val videos = File(GlobalContext.get().get<AppFileManager>().getVideoDirPath()).listFiles().orEmpty()
        assertEquals(1, videos.size)
        assertTrue(videos[0].name.endsWith(".mp4") && videos[0].length() > 0)
        assertEquals(View.VISIBLE, app.view<View>(R.id.btn_play).visibility)
        // The badge stays hidden until the take has been saved.
        assertEquals(View.GONE, app.view<View>(R.id.save_badge).visibility)

        app.tap(R.id.btn_share)
        assertTrue(sharedStream(app)!!.toString().endsWith(videos[0].name))

        app.tap(R.id.btn_save)
        assertTrue(app.until { app.view<View>(R.id.save_badge).visibility == View.VISIBLE })
        // The first saved record is expected to get id 1 in the fresh database.
        val record = runBlocking { GlobalContext.get().get<ChallengeRecordRepository>().findRecordById(1) }!!
        assertEquals(ChallengeType.VIDEO, record.type)
        // Only file names are compared, because the saved record can sit at a different path from
        // the take.
        assertEquals(videos[0].name, File(record.path).name)

        // The library lists it first; opening it clears the badge.
        app.tap(R.id.btn_list)
        assertTrue(app.until { app.current == "challengeRecordListFragment" })
        // A lambda, so the adapter's current list is read again on every poll.
        val listed = { (app.list(R.id.rv_records).adapter as ListAdapter<*, *>).currentList.map { (it as ChallengeRecord).path } }
        assertTrue(app.until { listed().firstOrNull() == record.path })
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Waits until Back has brought the result view back before reading the badge.
        assertTrue(app.until { app.screen.view?.findViewById<View>(R.id.save_badge) != null })
        assertEquals(View.GONE, app.view<View>(R.id.save_badge).visibility)

        app.tap(R.id.btn_play)
        assertTrue(app.until { app.current == "challengeRecordDetailFragment" })

        // Redo plays the challenge again under the camera.
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.until { app.screen.view?.findViewById<View>(R.id.btn_redo) != null })
        app.tap(R.id.btn_redo)
        assertTrue(app.until { app.current == "challengePlayFragment" })
        // Redo keeps the camera on for the new round.
        assertTrue((app.screen as ChallengePlayFragment).cameraEnabled)
    }

    @Test
    fun aRoundWithoutTheCameraShowsItsPictureAndEachControlLeavesTheResult() {
        val app = FillScreens()
        app.seedImages(first)
        // From the topic list by taps: Basic, its first challenge, Play.
        app.open(R.id.topicListFragment)
        assertTrue(app.until { app.list(R.id.rv_topics).childCount == 2 })
        app.list(R.id.rv_topics).getChildAt(0).performClick()
        assertTrue(app.until { app.current == "topicChallengesFragment" && app.list(R.id.rv_topics).childCount == 2 })
        app.list(R.id.rv_topics).getChildAt(0).performClick()
        assertTrue(app.until { app.current == "challengeDetailFragment" })
        app.tap(R.id.btn_play)
        assertTrue(app.until { app.current == "challengePlayFragment" })

        win(app, "challengeResultFragment")
        // The round's picture loads after the result screen opens, so the test waits for it.
        assertTrue(app.until { app.view<ImageView>(R.id.photo_result).drawable != null })
        // A round without the camera has no take to play or save.
        assertEquals(View.GONE, app.view<View>(R.id.btn_play).visibility)
        assertEquals(View.GONE, app.view<View>(R.id.btn_save).visibility)
        app.tap(R.id.btn_share)
        assertTrue(sharedStream(app)!!.toString().endsWith(".png"))

        // X: back to play, which stays.
        app.tap(R.id.btn_back)
        assertTrue(app.until { app.current == "challengePlayFragment" })
        // Idles 3 seconds to show that play stays put and does not move on by itself.
        app.idle(3)
        assertEquals("challengePlayFragment", app.current)

        // System Back, after a second round.
        win(app, "challengeResultFragment")
        // Read from the activity's view model, so the count carries across rounds and result
        // screens; two wins give 2.
        assertEquals(2, app.activity.getViewModel<ChallengeStateViewModel>().streakCount.value)
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.until { app.current == "challengePlayFragment" })
        app.idle(3)
        assertEquals("challengePlayFragment", app.current)

        // All: to the topic's challenge list.
        win(app, "challengeResultFragment")
        app.tap(R.id.btn_all)
        assertTrue(app.until { app.current == "topicChallengesFragment" })
        app.idle(3)
        assertEquals("topicChallengesFragment", app.current)
        // The third win in a row raises the streak to 3.
        assertEquals(3, app.activity.getViewModel<ChallengeStateViewModel>().streakCount.value)
    }

    @Test
    fun twoWinsInARowShowStreakTwoOnV3() {
        val app = FillScreens()
        remoteFlag("enable_result_v2", "true")
        app.seedImages(first)
        // Opens play afresh for each round, and both wins count toward the streak shown.
        repeat(2) {
            app.open(R.id.challengePlayFragment, ChallengePlayArgs("Basic", first, false).toBundle())
            win(app, "fillChallengeResultV3Fragment")
        }
        assertTrue(app.until { app.view<TextView>(R.id.tv_streak_count).text.toString() == "2" })
        // The round's picture is shown; there is no take to play.
        assertTrue(app.until { app.view<ImageView>(R.id.photo_result).drawable != null })
        assertEquals(View.GONE, app.view<View>(R.id.btn_play).visibility)
    }

    @Test
    fun theCountdownHoldsUnderTheExitDialog() {
        val app = FillScreens()
        app.seedImages(first)
        app.open(R.id.challengePlayFragment, ChallengePlayArgs("Basic", first, false).toBundle())
        assertTrue(app.until { app.view<View>(R.id.brush_top_left).hasOnClickListeners() })
        app.tap(R.id.btn_start)
        val viewModel = (app.screen as ChallengePlayFragment).playViewModel
        app.tap(R.id.btn_cancel)
        // The cancel tap leaves exactly one dialog in the screen's child fragments; single() fails
        // otherwise.
        val dialog = app.screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // usedSeconds is sampled when the dialog opens; it must not change during 5 seconds of
        // idling.
        val held = viewModel.usedSeconds.value
        app.idle(5)
        assertEquals(held, viewModel.usedSeconds.value)
        (dialog.view ?: dialog.requireDialog().window!!.decorView).findViewById<View>(R.id.btn_secondary)!!.performClick()
        app.idle(3)
        // After resuming the value goes below the held one, so the countdown runs again.
        assertTrue(viewModel.usedSeconds.value < held)
        assertFalse(viewModel.exitRequested.get())
        // The exit request is cleared and a timer job exists again.
        assertNotNull(viewModel.timerJob)
    }
}

/*
 * Plays Basic's first challenge with enable_result_v2 on, tapping the two given brush ids in
 * order, and waits for the v3 result. The right order makes a win, whose streak is shown and whose
 * Next opens challenge 2. The reversed order is a loss, whose Next replays the same challenge.
 * play() writes empty files for every image the challenge names before opening the play screen.
 */
package com.evnelia.color.challenge.presentation.fill_coloring

import android.view.View
import android.widget.TextView
import app.challenge.FillChallengeRepository
import app.data.prefs.AppFileManager
import app.game.reset.ChallengePlayArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.evnelia.color.challenge.presentation.remoteFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Fill play with remote `enable_result_v2` on: a win shows the v3 result, and Next plays the topic's next challenge. */
@RunWith(RobolectricTestRunner::class)
class FillResultV3Test {
    @After
    fun tearDown() {
        remoteFlag("enable_result_v2", null)
        stopKoin()
    }

    /** Plays Basic's first challenge (answer "0,1"), its images already on disk. */
    private fun play(first: Int, second: Int): FillScreens {
        val app = FillScreens()
        // Set after FillScreens is built and before play opens, so the result screen chosen is v3.
        remoteFlag("enable_result_v2", "true")
        val challenge = FillChallengeRepository.getChallengesForTopic("basic").first()
        val dir = GlobalContext.get().get<AppFileManager>().getImageDirPath() + challenge.challengeDir
        (listOf("thumbnail/" + File(challenge.thumbnail!!).name, "foreground/" + File(challenge.foreground!!).name) +
            challenge.buckets.map { "bucket/" + File(it.background!!).name }).forEach {
            // Empty files are enough, because only their presence is needed.
            File(dir, it).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(0))
        }
        app.open(R.id.challengePlayFragment, ChallengePlayArgs("Basic", challenge, false).toBundle())
        assertTrue(app.until { app.view<View>(R.id.brush_top_left).hasOnClickListeners() })
        app.tap(R.id.btn_start)
        app.tap(first)
        app.tap(second)
        // Both a win and a loss end on the v3 result here.
        assertTrue(app.until(300) { app.current == "fillChallengeResultV3Fragment" })
        return app
    }

    @Test
    fun aWinShowsV3WithTheStreakAndNextPlaysTheNextChallenge() {
        val app = play(R.id.brush_top_left, R.id.brush_bottom_center)
        assertEquals(View.VISIBLE, app.view<View>(R.id.streak_view).visibility)
        // The count is filled in after the screen appears, so the test waits for any text.
        assertTrue(app.until { app.view<TextView>(R.id.tv_streak_count).text.isNotEmpty() })
        app.tap(R.id.btn_next)
        assertTrue(app.until { app.current == "challengePlayFragment" })
        // Next after a win opens challenge id 1 + 1 = 2.
        assertEquals(2, (app.screen as ChallengePlayFragment).challenge.id)
    }

    @Test
    fun aLossReplaysTheSameChallenge() {
        val app = play(R.id.brush_bottom_center, R.id.brush_top_left)
        // Next on a loss does not advance to the following challenge.
        app.tap(R.id.btn_next)
        // remove_preview is off: the replay opens the challenge's detail first.
        assertTrue(app.until { app.current == "challengeDetailFragment" })
    }
}

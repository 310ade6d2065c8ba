/*
 * Walks the fill-colouring screens through FillScreens. One test taps from the topic list into
 * play on challenge 1. The other tests play Basic's first challenge by tapping brushes, then check
 * the play view model's state and whether FillChallengeRepository holds a win for challenge 1 of
 * "basic". play() writes the challenge's image files to disk before it opens the play screen.
 */
package com.evnelia.color.challenge.presentation.fill_coloring

import android.widget.TextView
import app.challenge.FillChallengeRepository
import app.data.prefs.AppFileManager
import app.game.reset.ChallengePlayArgs
import app.game.reset.ChallengePlayViewModel
import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import java.io.File
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FillFlowTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTappedTopicOpensItsChallenges() {
        val app = FillScreens()
        app.open(R.id.topicListFragment)
        // Waits for both topic rows before reading row 0, whose name must be "Basic".
        assertTrue(app.until { app.list(R.id.rv_topics).childCount == 2 })
        val basic = app.list(R.id.rv_topics).getChildAt(0)
        assertEquals("Basic", basic.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        basic.performClick()
        assertTrue(app.until { app.current == "topicChallengesFragment" })
        // The challenges screen's list uses the same rv_topics id, and it is waited on again
        // because it loads anew.
        assertTrue(app.until { app.list(R.id.rv_topics).childCount == 2 })
        // remove_preview is off: a challenge opens its detail, whose play button opens play on it.
        app.list(R.id.rv_topics).getChildAt(0).performClick()
        assertTrue(app.until { app.current == "challengeDetailFragment" })
        app.tap(R.id.btn_play)
        assertTrue(app.until { app.current == "challengePlayFragment" })
        // The first challenge of Basic carries id 1.
        assertEquals(1, (app.screen as ChallengePlayFragment).challenge.id)
    }

    /** Basic's first challenge (answer "0,1": top left, then bottom centre), its images already on disk. */
    private fun play(): Pair<FillScreens, ChallengePlayViewModel> {
        val app = FillScreens()
        val challenge = FillChallengeRepository.getChallengesForTopic("basic").first()
        // The challenge's folder is the image dir path followed by challengeDir; each file keeps
        // only the name part of its stored path, under thumbnail/, foreground/ or bucket/.
        val dir = GlobalContext.get().get<AppFileManager>().getImageDirPath() + challenge.challengeDir
        (listOf("thumbnail/" + File(challenge.thumbnail!!).name, "foreground/" + File(challenge.foreground!!).name) +
            challenge.buckets.map { "bucket/" + File(it.background!!).name }).forEach {
            // mkdirs creates the subfolder first; the files are empty because only their presence
            // is needed.
            File(dir, it).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(0))
        }
        app.open(R.id.challengePlayFragment, ChallengePlayArgs("Basic", challenge, false).toBundle())
        // Brushes get their click listeners once the screen has set up, and a tap before that
        // would do nothing.
        assertTrue(app.until { app.view<android.view.View>(R.id.brush_top_left).hasOnClickListeners() })
        app.tap(R.id.btn_start)
        val viewModel = (app.screen as ChallengePlayFragment).playViewModel
        // Start switches the state to PLAYING at once, with no waiting needed.
        assertEquals(PlayState.PLAYING, viewModel.stateFlow.value)
        return app to viewModel
    }

    /**
     * Blocks on the suspend lookup; it returns null when no win has been stored for challenge 1 of
     * "basic".
     */
    private fun win() = runBlocking { GlobalContext.get().get<FillChallengeRepository>().getChallengeWin(1, "basic") }

    @Test
    fun theRightOrderWinsAndIsStored() {
        val (app, viewModel) = play()
        app.tap(R.id.brush_top_left)
        app.tap(R.id.brush_bottom_center)
        // pickedColor keeps brush indices in tap order: top left is 0 and bottom centre is 1,
        // which matches the answer "0,1".
        assertEquals(listOf(0, 1), viewModel.pickedColor.value)
        assertTrue(app.until(300) { viewModel.stateFlow.value == PlayState.FINISHED })
        assertTrue(app.until { win()?.win == 1 })
    }

    @Test
    fun aWrongOrderOrTheTimeoutLoses() {
        val (app, viewModel) = play()
        app.tap(R.id.brush_bottom_center)
        app.tap(R.id.brush_top_left)
        assertTrue(app.until(300) { viewModel.stateFlow.value == PlayState.FINISHED })
        // Extra idle time after the loss, so any late write would land before the null check.
        app.idle(2)
        assertNull(win())

        // A fresh round where only one of the two brushes is tapped, so it can only end when the
        // time runs out.
        val (again, timed) = play()
        again.tap(R.id.brush_top_left)
        assertTrue(again.until(300) { timed.stateFlow.value == PlayState.FINISHED })
        assertNull(win())
    }
}

/*
 * Drives the feedback screen from settings. An empty send stays on the screen and shows the
 * feedback_empty text somewhere in the window. A filled send returns to settings and reaches the
 * slack server object, whose received posts are then read. SlackClient.baseUrl points at that
 * server before the app launches.
 */
package com.evnelia.color.challenge.presentation.shell

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.feedback.SlackClient
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.slack.standin.SlackStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** empty feedback shows feedback_empty; text is posted to Slack (stand-in server), then the screen goes up. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * One server per test instance, stopped in tearDown.
     */
    private val slack = SlackStandInServer()

    @After
    fun tearDown() {
        slack.stop()
        stopKoin()
    }

    @Test
    fun emptyFeedbackIsRefusedAndTextIsPostedToSlack() {
        SlackClient.baseUrl = slack.baseUrl()
        val app = launchApp()
        app.view<View>(R.id.btn_setting).tap()
        app.tapRow(R.id.rv_setting, 1)
        assertEquals("feedbackFragment", app.destination)

        // Seen before the short snackbar times out.
        app.view<View>(R.id.btn_send).performClick()
        // This idle runs queued tasks without moving the clock, so the short snackbar has not
        // timed out yet.
        shadowOf(Looper.getMainLooper()).idle()
        val empty = app.get().getString(R.string.feedback_empty)
        assertTrue(app.get().window.decorView.findTexts().contains(empty))
        assertEquals("feedbackFragment", app.destination)

        app.view<EditText>(R.id.edt_feedback).setText("The sense levels are great")
        app.view<View>(R.id.btn_send).tap()
        assertEquals("settingFragment", app.destination)
        // The post arrives on another thread, so this waits up to 50 times 100 ms, five real
        // seconds, for it.
        repeat(50) { if (slack.posts().isEmpty()) Thread.sleep(100) }
        assertTrue(slack.posts().single().contains("The sense levels are great"))
    }

    /**
     * Collects the text of every TextView under this view, depth first.
     */
    private fun View.findTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findTexts() }
        else -> emptyList()
    }
}

/*
 * Launches the app through the shell helpers and walks the fill, colour sense and viral filter
 * screens. It checks that AssetHostStandInServer received the expected image paths and that Glide
 * finished loading images into list rows and the detail view. waitFor drives the main looper while
 * it polls, and loaded reads the Glide request stored in a view's tag; assertImage and assertAsked
 * both build on waitFor.
 */
package com.evnelia.color.challenge.presentation

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import assethost.standin.AssetHostStandInServer
import com.bumptech.glide.request.Request
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.shell.back
import com.evnelia.color.challenge.presentation.shell.destination
import com.evnelia.color.challenge.presentation.shell.launchApp
import com.evnelia.color.challenge.presentation.shell.navController
import com.evnelia.color.challenge.presentation.shell.settle
import com.evnelia.color.challenge.presentation.shell.tapRow
import com.evnelia.color.challenge.presentation.shell.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pictures the screens show: content images from the asset host, the home cards' own images. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AssetImagesTest {
    private val host = AssetHostStandInServer()

    @After
    fun stop() {
        // Stopping the server, clearing asset.host and stopping Koin keep the next test from
        // reaching this server or this app's state.
        host.stop()
        System.clearProperty("asset.host")
        stopKoin()
    }

    /** Glide works on its own threads: runs the main looper until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Runs at most 200 rounds of a 50 ms sleep plus one settle step, about ten seconds plus
        // looper time; the final assert fails if the condition never held.
        repeat(200) { if (done()) return; Thread.sleep(50); settle(1) }
        assertTrue(done())
    }

    /** Glide's request into the view has completed: the image it shows is the one loaded. */
    private fun ImageView?.loaded() =
        (this?.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true

    /**
     * A row that is not yet laid out has no view holder, so the check stays false and waitFor
     * keeps retrying.
     */
    private fun RecyclerView.assertImage(position: Int, id: Int) =
        waitFor { findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(id).loaded() }

    /**
     * containsAll ignores order and any other requests the host saw.
     */
    private fun assertAsked(vararg paths: String) = waitFor { host.requests().containsAll(paths.toList()) }

    @Test
    fun coversAndThumbnailsComeFromTheAssetHost() {
        // The property is set before launchApp, so the app launched next is pointed at the server.
        System.setProperty("asset.host", host.baseUrl())
        val app = launchApp()
        // Fill: topic covers, the topic's challenge thumbnails, the detail's picture.
        app.tapRow(R.id.rv_features, 0)
        assertEquals("topicListFragment", app.destination)
        assertAsked("/fill/basic/cover.png", "/fill/fruit/cover.png")
        app.view<RecyclerView>(R.id.rv_topics).assertImage(0, R.id.iv_cover)
        app.tapRow(R.id.rv_topics, 0)
        assertEquals("topicChallengesFragment", app.destination)
        assertAsked("/fill/basic/1/thumbnail/sample.png", "/fill/basic/2/thumbnail/sample.png")
        app.view<RecyclerView>(R.id.rv_topics).assertImage(0, R.id.iv_thumbnail)
        app.tapRow(R.id.rv_topics, 0)
        assertEquals("challengeDetailFragment", app.destination)
        waitFor { app.view<ImageView>(R.id.iv_thumbnail).loaded() }
        // Three backs leave the detail, the challenge list and the topic list, returning to home,
        // where rv_features is tapped next.
        app.back(); app.back(); app.back()

        // Colour sense: topic covers.
        app.tapRow(R.id.rv_features, 1)
        assertEquals("senseTopicListFragment", app.destination)
        assertAsked("/sense/red/cover.png", "/sense/blue/cover.png")
        app.view<RecyclerView>(R.id.rv_topics).assertImage(0, R.id.iv_thumbnail)

        // Viral filters: the list's thumbnails.
        app.navController.navigate(R.id.filterListFragment)
        // The filter list is reached by navigating directly, not by tapping; settle lets the new
        // fragment build its list and start its requests.
        settle()
        assertAsked("/viral/coloring_1.png", "/viral/one_line_1.png")
        app.view<RecyclerView>(R.id.rv_records).assertImage(0, R.id.iv_thumbnail)
    }

    @Test
    fun homeCardsShowTheirImages() {
        // asset.host stays unset in this test.
        val app = launchApp()
        val cards = app.view<RecyclerView>(R.id.rv_features)
        // Every adapter position is checked, so each card must be laid out on the tall test screen
        // before its holder exists.
        for (position in 0 until cards.adapter!!.itemCount) cards.assertImage(position, R.id.iv_background)
    }
}

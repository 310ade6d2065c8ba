package com.evnelia.color.challenge.presentation

import android.Manifest
import android.os.Environment
import android.provider.OpenableColumns
import android.view.View
import androidx.core.content.FileProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import assethost.standin.AssetHostStandInServer
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.shell.navController
import com.evnelia.color.challenge.presentation.shell.settle
import com.evnelia.color.challenge.presentation.shell.view
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shipped videos (the onboarding pages', the filters' previews) come from the asset host and
 * play; the file provider answers both authorities that the code names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShippedVideoTest {
    private val host = AssetHostStandInServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        host.stop()
        System.clearProperty("asset.host")
        stopKoin()
        forgetFileProviderRoots()
    }

    /** Runs the main looper (and the clock) while the player's own threads work, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(50); settle(1) }
        assertTrue(done())
    }

    /** The player of the page's PlayerView reaches its ready state, with no error. */
    private fun assertPlays(page: View) {
        val player = page.findViewById<PlayerView>(if (page.findViewById<View>(R.id.onboard_preview) != null) R.id.onboard_preview else R.id.player_view)!!.player!!
        // Ready, or (a one-second clip that does not loop) already played through to its end.
        val played = listOf(Player.STATE_READY, Player.STATE_ENDED)
        waitFor { player.playbackState in played || player.playerError != null }
        assertNull(player.playerError)
        assertTrue(player.playbackState in played)
    }

    private fun ViewPager2.currentPage(): View =
        (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(currentItem)!!.itemView

    @Test
    fun onboardingAndTheFilterPreviewPlayTheirVideos() {
        System.setProperty("asset.host", host.baseUrl())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The splash fetched the onboarding videos from the asset host while the language list shows.
        waitFor { listOf("fill_color", "sense_color", "one_line_stroke").all { File(app.filesDir, "onboard/$it.mp4").exists() } }
        assertTrue(host.requests().containsAll(listOf("/fill_color.mp4", "/sense_color.mp4", "/one_line_stroke.mp4")))
        val languages = first.view<RecyclerView>(R.id.rv_language)
        languages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle(1)
        first.view<View>(R.id.btn_check).performClick()
        settle()
        assertEquals(R.id.onboardingFragment, first.navController.currentDestination!!.id)
        assertPlays(first.view<ViewPager2>(R.id.vp_feature_preview).currentPage())

        // The filter list's first filter opens its preview, whose page streams the video.
        first.navController.navigate(R.id.filterListFragment)
        settle()
        val filters = first.view<RecyclerView>(R.id.rv_records)
        waitFor { filters.findViewHolderForAdapterPosition(0) != null }
        filters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(R.id.filterPreviewFragment, first.navController.currentDestination!!.id)
        assertPlays(first.view<ViewPager2>(R.id.vp_videos).currentPage())
        assertTrue(host.requests().contains("/viral/coloring_1.mp4"))
    }

    @Test
    fun theFileProviderAnswersBothAuthorities() {
        // Sharing names ".fileprovider" for the app's own files, saving to Downloads on Android 9 and
        // older ".provider" for a file in the public Downloads folder: each answers with the file.
        val shared = File(app.filesDir, "video/take.mp4")
        // (The Downloads folder under external storage: Robolectric puts getExternalStoragePublicDirectory
        // under another root than getExternalStorageDirectory, which the provider's paths follow.)
        val download = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/take.mp4")
        for ((authority, file) in listOf("fileprovider" to shared, "provider" to download)) {
            file.parentFile!!.mkdirs()
            file.writeBytes(AssetHostStandInServer.PLACEHOLDER_MP4)
            val uri = FileProvider.getUriForFile(app, "com.coloringchallenge.draw.paint.quiz.lorvebex.$authority", file)
            app.contentResolver.query(uri, null, null, null, null)!!.use { row ->
                assertTrue(row.moveToFirst())
                assertEquals("take.mp4", row.getString(row.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
                assertEquals(file.length(), row.getLong(row.getColumnIndexOrThrow(OpenableColumns.SIZE)))
            }
        }
    }
}

package com.evnelia.color.challenge.presentation.filter

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ChallengeRecordRepository
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeType
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import app.lorvebex.LorveBexFragment
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment
import com.evnelia.color.challenge.presentation.filter.share.FilterShareFragment
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Viral filters through the app's navigation: the list opens the tapped filter's preview, "try now"
 * opens its colouring record screen, a take under the camera stand-in is judged, saved as a record
 * and shared as a video.
 */
@RunWith(RobolectricTestRunner::class)
class FilterFlowTest {
    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment

    private fun settle(steps: Int = 10, stepMs: Long = 200) = repeat(steps) {
        Thread.sleep(50)
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
    }

    /** Work on the IO dispatcher runs on real threads: lets it and the main looper run until done. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; settle(1) }
        assertTrue(done())
    }

    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun destination() = host.resources.getResourceEntryName(host.navController.currentDestination!!.id)

    private fun <T : View> find(id: Int): T = screen.requireView().findViewById<T>(id)!!

    private fun tap(id: Int) {
        find<View>(id).performClick()
        settle()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun openFilterList(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.filterListFragment)
        settle()
        return activity
    }

    /** Opens the filter at [position] of the list and taps "try now" on its preview page. */
    private fun tryFilter(position: Int) {
        val list = find<RecyclerView>(R.id.rv_records)
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
        assertEquals("filterPreviewFragment", destination())
        val preview = screen as FilterPreviewFragment
        assertEquals(position + 1, preview.getFilterAt(preview.currentPosition).id)
        tap(R.id.btn_try)
    }

    @Test
    fun aOneLineTakeIsJudgedAndDiscardingRecordsAgain() {
        openFilterList()
        tryFilter(1)
        assertEquals("filterRecordOneLineFragment", destination())
        val firstScreen = screen
        tap(R.id.btn_record)
        // The drawing view reports a finished figure.
        find<DrawOneLineView>(R.id.oneline_view).listener!!.onConfirm()
        settle()
        assertEquals(app.getString(R.string.completed), find<TextView>(R.id.tv_result).text.toString())
        tap(R.id.btn_record)
        waitFor { destination() == "filterResultFragment" }
        // Back without saving asks first; discard opens a fresh record screen of the same filter.
        tap(R.id.btn_back)
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        dialog.requireDialog().findViewById<View>(R.id.btn_primary)!!.performClick()
        waitFor { destination() == "filterRecordOneLineFragment" }
        settle()
        assertTrue(screen !== firstScreen)
        assertEquals(2, (screen as LorveBexFragment<*>).getFilter().id)
    }

    @Test
    fun aFilterIsRecordedJudgedSavedAndShared() {
        // The colouring filter's pictures are already downloaded.
        val dir = File(app.filesDir, "image/viral/1")
        listOf("thumbnail/sample.png", "foreground/line.png", "bucket/b0.png", "bucket/b1.png").forEach { name ->
            File(dir, name).apply { parentFile!!.mkdirs() }.outputStream().use {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        val activity = openFilterList()
        // List -> the first filter's preview, on its own page -> try now -> its colouring record screen.
        tryFilter(0)
        assertEquals("filterRecordColoringFragment", destination())
        waitFor { find<View>(R.id.loading_view).visibility == View.GONE }

        // A take: the brushes in the answer's order while recording, judged "completed".
        tap(R.id.btn_record)
        tap(R.id.brush_top_left)
        tap(R.id.brush_top_right)
        settle(15)
        assertEquals(app.getString(R.string.completed), find<TextView>(R.id.tv_result).text.toString())
        tap(R.id.btn_record)
        settle(20)
        assertEquals("filterResultFragment", destination())
        val take = screen.requireArguments().getString("tempPath")!!
        assertTrue(File(take).length() > 0)

        // Save: the take becomes a video record, and share opens with its id.
        tap(R.id.btn_save)
        waitFor { destination() == "filterShareFragment" }
        val recordId = screen.requireArguments().getInt("recordId")
        val record = runBlocking { GlobalContext.get().get<ChallengeRecordRepository>().findRecordById(recordId) }!!
        assertEquals(ChallengeType.VIDEO, record.type)
        assertTrue(File(record.path).exists() && record.path != take)

        // Share: a platform shares the record's file as a video.
        waitFor { (screen as FilterShareFragment).shareViewModel.state.value != null }
        val platforms = find<RecyclerView>(R.id.rv_shares)
        platforms.measure(1080, 1920); platforms.layout(0, 0, 1080, 1920)
        platforms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", share.type)
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith(File(record.path).name))
    }
}

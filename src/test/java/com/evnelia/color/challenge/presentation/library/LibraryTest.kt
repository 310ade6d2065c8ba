/*
 * Checks the record library screens through FillScreens. Records inserted straight into
 * ChallengeRecordRepository appear newest first and hide the empty view, and a record's detail
 * deletes it and its file after a confirm dialog. A detail opened from bare arguments hides
 * delete, and with remove_preview on, the list fills without any inserted record. Each test builds
 * its own FillScreens, and tearDown passes null for remove_preview through remoteFlag and stops
 * Koin.
 */
package com.evnelia.color.challenge.presentation.library

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import app.challenge.ChallengeRecordRepository
import app.screen.complete.ChallengeRecordArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import com.evnelia.color.challenge.presentation.fill_coloring.FillScreens
import com.evnelia.color.challenge.presentation.remoteFlag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @After
    fun tearDown() {
        remoteFlag("remove_preview", null)
        stopKoin()
    }

    @Test
    fun aNewRecordShowsFirstAndIsDeletedFromItsDetail() {
        val app = FillScreens()
        app.open(R.id.challengeRecordListFragment)
        // The empty view is confirmed visible first, so the later GONE check shows it was the
        // inserts that changed it.
        assertTrue(app.until { app.view<View>(R.id.empty_view).visibility == View.VISIBLE })
        val repository = GlobalContext.get().get<ChallengeRecordRepository>()
        // Real files on disk let the delete step be checked by whether the file still exists.
        val older = File(app.activity.filesDir, "older.png").apply { writeBytes(ByteArray(0)) }
        val newer = File(app.activity.filesDir, "newer.png").apply { writeBytes(ByteArray(0)) }
        runBlocking {
            // older goes in first, so the expected order, newer then older, shows the list puts
            // the latest insert on top.
            repository.insertRecord(ChallengeRecord(path = older.path, type = ChallengeType.PHOTO))
            repository.insertRecord(ChallengeRecord(path = newer.path, type = ChallengeType.PHOTO))
        }
        // A lambda re-reads the adapter on each call, because ListAdapter applies new lists
        // asynchronously and a single read could be stale.
        val records = { (app.list(R.id.rv_records).adapter as ListAdapter<*, *>).currentList.map { (it as ChallengeRecord).path } }
        assertTrue(app.until { records() == listOf(newer.path, older.path) })
        assertEquals(View.GONE, app.view<View>(R.id.empty_view).visibility)

        // Child 0 is the newest record, newer.png, because list() has just laid the rows out in
        // order.
        app.list(R.id.rv_records).getChildAt(0).performClick()
        assertTrue(app.until { app.current == "challengeRecordDetailFragment" })
        assertEquals(View.VISIBLE, app.view<View>(R.id.photo_result).visibility)
        app.tap(R.id.btn_delete)
        // single() also asserts that exactly one dialog is open.
        val dialog = app.screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        (dialog.view ?: dialog.requireDialog().window!!.decorView).findViewById<View>(R.id.btn_primary)!!.performClick()
        assertTrue(app.until { app.current == "challengeRecordListFragment" })
        assertTrue(app.until { records() == listOf(older.path) })
        // Deleting from the detail removes the file too, not just the row.
        assertFalse(newer.exists())
    }

    @Test
    fun theUnsavedPreviewCannotBeDeleted() {
        val app = FillScreens()
        val video = File(app.activity.filesDir, "preview.mp4").apply { writeBytes(ByteArray(0)) }
        // The arguments are built from false, -99 and the video path, and no record is inserted
        // for it.
        app.open(R.id.challengeRecordDetailFragment, ChallengeRecordArgs(false, -99, video.path).toBundle())
        assertTrue(app.until { app.view<View>(R.id.video_result).visibility == View.VISIBLE })
        assertEquals(View.GONE, app.view<View>(R.id.btn_delete).visibility)
    }

    @Test
    fun inFilterModeTheListedFiltersHideTheEmptyView() {
        val app = FillScreens()
        // The flag is set after startup but before the list screen is opened.
        remoteFlag("remove_preview", "true")
        app.open(R.id.challengeRecordListFragment)
        // Nothing was inserted in this test, so a non-empty list here comes from the flag.
        assertTrue(app.until { (app.list(R.id.rv_records).adapter as ListAdapter<*, *>).currentList.isNotEmpty() })
        assertTrue(app.until { app.view<View>(R.id.empty_view).visibility == View.GONE })
    }
}

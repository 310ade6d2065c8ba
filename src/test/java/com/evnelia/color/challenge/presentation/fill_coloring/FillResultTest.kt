/*
 * Opens the fill result screen directly with a hand-built bundle, without playing a round. The
 * bundle describes a won round of Basic's first challenge, no photo path, 5 seconds of play and a
 * 16-byte video in the cache dir. The test taps Save and checks that ChallengeRecordRepository
 * holds record 1 as a VIDEO. That record's file must exist in the files dir under challenge_record
 * with the same name.
 */
package com.evnelia.color.challenge.presentation.fill_coloring

import android.os.Bundle
import android.view.View
import app.challenge.ChallengeRecordRepository
import app.challenge.FillChallengeRepository
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FillResultTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRecordingIsSavedAsALibraryRecord() {
        val app = FillScreens()
        val video = File(app.activity.cacheDir, "round.mp4").apply { writeBytes(ByteArray(16)) }
        // Keys follow the names of the result screen's arguments.
        val args = Bundle().apply {
            putString("topicName", "Basic")
            putParcelable("challenge", FillChallengeRepository.getChallengesForTopic("basic").first())
            putBoolean("isCorrect", true)
            putString("photoPath", "")
            putString("videoPath", video.path)
            putInt("playTime", 5)
        }
        app.open(R.id.challengeResultFragment, args)
        assertEquals("challengeResultFragment", app.current)
        app.tap(R.id.btn_save)
        val repository = GlobalContext.get().get<ChallengeRecordRepository>()
        // Save hides itself once saving is done, and the test waits for that before querying.
        assertTrue(app.until { app.view<View>(R.id.btn_save).visibility == View.GONE })
        val record = runBlocking { repository.findRecordById(1) }!!
        assertEquals(ChallengeType.VIDEO, record.type)
        // The record points to a copy in the files dir, not to the source in the cache dir.
        assertEquals(File(app.activity.filesDir, "challenge_record/round.mp4").path, record.path)
        assertTrue(File(record.path).exists())
    }
}

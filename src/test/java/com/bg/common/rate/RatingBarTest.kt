/*
 * Clicks one child of each rating bar's llCustomRating row and checks the reported rating and
 * which children end up selected.
 */
package com.bg.common.rate

import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingBarTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun starsFillUpToTheTappedOneAndEmojiSelectsOnlyIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val stars = ApplicationRatingBar(context, null)
        var heard = 0f
        stars.onRateListener = { heard = it }
        val starRow = stars.findViewById<ViewGroup>(R.id.llCustomRating)!!
        // Child index 2 is the third star: the rating and the listener both get 3, children 0 to 2
        // are selected, and 3 and 4 are not.
        starRow.getChildAt(2).performClick()
        assertEquals(3f, stars.rating)
        assertEquals(3f, heard)
        assertEquals(listOf(true, true, true, false, false), (0 until 5).map { starRow.getChildAt(it).isSelected })

        val emoji = EmojiRatingBar(context, null)
        val emojiRow = emoji.findViewById<ViewGroup>(R.id.llCustomRating)!!
        // The emoji bar has three children. Clicking index 1 gives rating 2 and selects only that
        // child, unlike the star bar, which fills up to the tapped star.
        emojiRow.getChildAt(1).performClick()
        assertEquals(2f, emoji.rating)
        assertEquals(listOf(false, true, false), (0 until 3).map { emojiRow.getChildAt(it).isSelected })
    }
}

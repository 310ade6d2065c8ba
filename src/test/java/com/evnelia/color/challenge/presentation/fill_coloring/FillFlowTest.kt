package com.evnelia.color.challenge.presentation.fill_coloring

import android.widget.TextView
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
        assertTrue(app.until { app.list(R.id.rv_topics).childCount == 2 })
        val basic = app.list(R.id.rv_topics).getChildAt(0)
        assertEquals("Basic", basic.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        basic.performClick()
        assertTrue(app.until { app.current == "topicChallengesFragment" })
        assertTrue(app.until { app.list(R.id.rv_topics).childCount == 2 })
    }
}

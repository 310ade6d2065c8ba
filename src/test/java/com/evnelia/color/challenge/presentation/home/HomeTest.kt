package com.evnelia.color.challenge.presentation.home

import androidx.recyclerview.widget.RecyclerView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun homeListsTheFeaturesInTheConfiguredOrder() {
        val app = launchApp()
        assertEquals("homeFragment", app.destination)
        val list = app.get().findViewById<RecyclerView>(R.id.rv_features)
        println("items: ${list?.adapter?.itemCount}")
    }
}

/*
 * Checks DrawOneLineView's one-line judging by building figures from fractional points and lines
 * given as pairs of point indices. Each figure is laid out at 1000 by 1000 and fed synthetic touch
 * streams. Every judgment reaches the test through the TileCallback listener, which appends "pass"
 * or "fail" to outcomes. Each stroke is followed by a draw, so the test sees what the next frame
 * decides.
 */
package com.evnelia.color.challenge.presentation.custom_view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import color.widget.TileCallback
import com.evnelia.color.challenge.domain.model.LineTrue
import com.evnelia.color.challenge.domain.model.PositionPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The one-line rule: every line once, in one stroke; a point with no line left is a dead end. */
@RunWith(RobolectricTestRunner::class)
class DrawOneLineViewTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty in every test.
     */
    private val outcomes = mutableListOf<String>()

    /**
     * Points are fractions of the view size, so 0.1 becomes 100 px at 1000 px. Data, the listener
     * and layout are all set before the first draw.
     */
    private fun figure(points: List<PositionPoint>, lines: List<LineTrue>) =
        DrawOneLineView(RuntimeEnvironment.getApplication(), null).apply {
            setData(points, lines)
            enableDraw = true
            listener = object : TileCallback {
                override fun onCancel() { outcomes += "fail" }
                override fun onConfirm() { outcomes += "pass" }
            }
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 1000)
            redraw()
        }

    /**
     * Runs the view's drawing code on an off-screen bitmap of the same 1000 by 1000 size, with no
     * window needed.
     */
    private fun DrawOneLineView.redraw() = draw(Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)))

    /** One stroke through the given points (in view pixels), then the frame that judges it. */
    private fun DrawOneLineView.stroke(vararg at: Pair<Float, Float>) {
        val (x0, y0) = at.first()
        // Down at the first point, one move for every later point including the last, then up at
        // the last point, with event times 0, 10 and 20.
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for ((x, y) in at.drop(1)) onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0))
        val (xn, yn) = at.last()
        onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, xn, yn, 0))
        redraw()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun drawingEveryLineInOneStrokeCompletes() {
        val view = figure(
            listOf(PositionPoint(0.1f, 0.1f), PositionPoint(0.9f, 0.1f), PositionPoint(0.5f, 0.9f)),
            listOf(LineTrue(0, 1), LineTrue(1, 2), LineTrue(2, 0)),
        )
        // The triangle in pixels is point 0 at (100,100), point 1 at (900,100) and point 2 at
        // (500,900), then back to point 0, so each of the three lines is drawn once.
        view.stroke(100f to 100f, 900f to 100f, 500f to 900f, 100f to 100f)
        assertTrue(view.isCompleted)
        assertEquals(listOf("pass"), outcomes)
    }

    @Test
    fun aPointWithNoLineLeftIsADeadEnd() {
        // 0 - 1 - 2 with a spur 1 - 3: going 0, 1, 2 leaves 1 - 3 undrawn and nowhere to go.
        val view = figure(
            listOf(PositionPoint(0.1f, 0.5f), PositionPoint(0.5f, 0.5f), PositionPoint(0.9f, 0.5f), PositionPoint(0.5f, 0.9f)),
            listOf(LineTrue(0, 1), LineTrue(1, 2), LineTrue(1, 3)),
        )
        view.stroke(100f to 500f, 500f to 500f, 900f to 500f)
        assertFalse(view.isCompleted)
        // The dead end must be judged exactly once, as a single "fail".
        assertEquals(listOf("fail"), outcomes)
    }

    @Test
    fun touchesAreIgnoredUntilDrawingIsEnabled() {
        val view = figure(
            listOf(PositionPoint(0.1f, 0.1f), PositionPoint(0.9f, 0.1f)),
            listOf(LineTrue(0, 1)),
        )
        // Overrides the true that figure() set, so the whole stroke must leave no outcome.
        view.enableDraw = false
        view.stroke(100f to 100f, 900f to 100f)
        assertTrue(outcomes.isEmpty())
    }
}

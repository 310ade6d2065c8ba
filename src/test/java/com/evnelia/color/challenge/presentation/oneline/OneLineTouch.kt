/*
 * Helpers for the one-line tests. settle advances the main looper in 100 ms steps with short real
 * sleeps. stroke feeds DrawOneLineView one touch gesture through chosen points, drawing the view
 * before and after.
 */
package com.evnelia.color.challenge.presentation.oneline

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Lets the background loads and the main-thread delays run. */
internal fun settle(seconds: Int = 1) = repeat(seconds * 10) {
    // Each second is ten steps of 100 ms looper time, about 600 ms of real sleep, so settle(3)
    // gives three seconds of looper time.
    Thread.sleep(60)
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
}

/**
 * createBitmap throws on a zero size, so an unmeasured view is drawn into a 1 by 1 bitmap instead.
 */
private fun DrawOneLineView.redraw() =
    draw(Canvas(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

/** One finger stroke through the figure's points, in the given order. */
internal fun DrawOneLineView.stroke(vararg order: Int) {
    redraw()
    val at = order.map { points[it] }
    // stroke(0, 1, 2, 0) gives DOWN at point 0 (time 0), MOVE to points 1, 2 and 0 (time 10) and
    // UP at point 0 (time 20); an empty order throws on at[0].
    onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0].x.toFloat(), at[0].y.toFloat(), 0))
    for (p in at.drop(1)) onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, p.x.toFloat(), p.y.toFloat(), 0))
    onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at.last().x.toFloat(), at.last().y.toFloat(), 0))
    redraw()
}

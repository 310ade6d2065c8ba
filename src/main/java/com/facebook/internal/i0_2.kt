// i0_2 stands for the app's View helpers (hide, show, insets padding, debounced click, capture, animations).
package com.facebook.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import app.navigation2.AnimationEndListener
import app.navigation2.InsetsPaddingListener
import ui.click.DebouncedClickListener
import java.io.File

object i0_2 {

    /** Hides the view (GONE). */
    @JvmStatic
    fun D(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view (VISIBLE). */
    @JvmStatic
    fun m0(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Pads the view by the system-bar insets; bit 1, 2, 4, 8 of sides = left, top, right, bottom. */
    @JvmStatic
    fun s(view: View, sides: Int) {
        view.setOnApplyWindowInsetsListener(
            InsetsPaddingListener(view, sides and 1 != 0, sides and 2 != 0, sides and 4 != 0, sides and 8 != 0)
        )
        view.requestApplyInsets()
    }

    /** Debounced click listener. */
    @JvmStatic
    fun d0(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(onClick))
    }

    /** Draws the view into a PNG file in the cache dir; null when it cannot be drawn or written. */
    @JvmStatic
    fun f(view: View): File? {
        if (view.width <= 0 || view.height <= 0) return null
        return try {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(view.context.cacheDir, "capture_${System.currentTimeMillis()}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            bitmap.recycle()
            file
        } catch (e: Exception) {
            null
        }
    }

    /** Shows the result banner: it slides up and fades in. */
    @JvmStatic
    fun f0(view: View) {
        val animation = AnimationSet(true)
        animation.addAnimation(AlphaAnimation(0f, 1f))
        animation.addAnimation(
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        )
        animation.duration = 300L
        animation.setAnimationListener(AnimationEndListener(view, 0))
        m0(view)
        view.startAnimation(animation)
    }

    /** Endless pulse (cleared by the caller with clearAnimation). */
    @JvmStatic
    fun Z(view: View) {
        val animation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 500L
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    /** Endless pointer hint: the pointer nudges down and back (cleared with clearAnimation). */
    @JvmStatic
    fun c(view: View) {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.25f)
        animation.duration = 500L
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    /** Endless rotation about the centre. */
    @JvmStatic
    fun Y(view: View) {
        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 8000L
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    /** Reveals a painted bucket image by fading it in; shown at once when animate is false. */
    @JvmStatic
    fun r(view: View, animate: Boolean) {
        m0(view)
        if (!animate) return
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 400L
        view.startAnimation(animation)
    }

    /** Brush flies in from the top by distance, then hides. */
    @JvmStatic
    fun i0(view: View, distance: Float, animate: Boolean) = flyIn(view, 0f, -distance, animate, 1)

    /** Brush flies in from the bottom by distance, then hides. */
    @JvmStatic
    fun l0(view: View, distance: Float, animate: Boolean) = flyIn(view, 0f, distance, animate, 1)

    /** Brush flies in from the left by distance, then hides. */
    @JvmStatic
    fun k0(view: View, distance: Float, animate: Boolean) = flyIn(view, -distance, 0f, animate, 2)

    /** Brush flies in from the right by distance, then hides. */
    @JvmStatic
    fun j0(view: View, distance: Float, animate: Boolean) = flyIn(view, distance, 0f, animate, 3)

    private fun flyIn(view: View, fromX: Float, fromY: Float, animate: Boolean, endKind: Int) {
        if (!animate) {
            D(view)
            return
        }
        val animation = TranslateAnimation(fromX, 0f, fromY, 0f)
        animation.duration = 400L
        animation.setAnimationListener(AnimationEndListener(view, endKind))
        m0(view)
        view.startAnimation(animation)
    }
}

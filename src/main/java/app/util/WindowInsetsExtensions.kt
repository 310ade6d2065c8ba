package app.util

import android.view.View
import com.facebook.internal.i0_2

/** Pads this view by the system-bar insets on the sides in the mask (1 left, 2 top, 4 right, 8 bottom). */
fun View.applyWindowInsets(sides: Int) = i0_2.s(this, sides)

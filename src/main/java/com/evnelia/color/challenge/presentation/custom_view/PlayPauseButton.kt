/*
 * Image button that starts hidden, enlarged three times and fully transparent; animateVisibility
 * either fades it in to half opacity at normal size or puts it back in that hidden state.
 */
package com.evnelia.color.challenge.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PlayPauseButton : AppCompatImageView {

    private fun init() {
        visibility = GONE
        scaleX = 3f
        scaleY = 3f
        alpha = 0f
    }

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Only the case where isVisible is false, delay is nonzero and isGone is true runs the 200 ms
     * animation; delay is only tested against zero. Every other case hides the view and restores
     * the start values.
     */
    fun animateVisibility(delay: Long, isVisible: Boolean, isGone: Boolean) {
        visibility = VISIBLE
        if (!isVisible && delay != 0L && isGone) {
            animate().alpha(0.5f).setDuration(200).scaleX(1f).scaleY(1f).start()
        } else {
            visibility = GONE
            init()
        }
    }
}

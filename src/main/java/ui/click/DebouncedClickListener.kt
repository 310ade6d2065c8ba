package ui.click

import android.os.SystemClock
import android.view.View

/**
 * Click listener that passes a click on only when the previous one was at least
 * [INTERVAL_MS] ago, so a double tap does not run an action twice.
 */
class DebouncedClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < INTERVAL_MS) return
        lastClickTime = now
        onClick.invoke(view)
    }

    companion object {
        const val INTERVAL_MS = 500L
    }
}

/*
 * Shows ConfirmDialog in a bare FragmentActivity and taps its primary button twice in a row,
 * expecting the primary action to run exactly once.
 */
package app.ui.prompt

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aDoubleTapOnTheConfirmButtonRunsItsActionOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = 0
        val dialog = ConfirmDialog.newDialog("Exit?", "Progress is lost", "Yes", "No", R.drawable.rect_solid_lose_corner_16,
            primaryAction = { confirmed++ })
        dialog.show(activity.supportFragmentManager, null)
        // Advancing the main looper by one second lets the dialog build its view before the button
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val button = dialog.requireDialog().findViewById<android.view.View>(R.id.btn_primary)!!
        button.performClick()
        button.performClick()
        // Idling after both clicks runs anything they posted, so a second run of the action would
        // be counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
    }
}

/*
 * Checks that the debugger activity's view-bounds radio buttons write pref_show_native_view_bound
 * into the VeltelixAdsLocalConfig preferences, and that a newly built activity restores the
 * checked button from that saved value.
 */
package com.veltelix.ads.ads

import android.content.Context
import android.widget.RadioButton
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VeltelixConfigDebuggerActivityTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theViewBoundsToggleIsSavedAndShownAgain() {
        val activity = Robolectric.buildActivity(VeltelixConfigDebuggerActivity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("VeltelixAdsLocalConfig", Context.MODE_PRIVATE)
        activity.findViewById<RadioButton>(R.id.radioShowViewBoundOn)!!.performClick()
        // Each read's default is the opposite of the expected value, so a key that was never
        // written fails the check.
        assertEquals(true, prefs.getBoolean("pref_show_native_view_bound", false))
        // A second activity built from scratch has only the saved preference to go on.
        val reopened = Robolectric.buildActivity(VeltelixConfigDebuggerActivity::class.java).setup().get()
        assertEquals(true, reopened.findViewById<RadioButton>(R.id.radioShowViewBoundOn)!!.isChecked)
        activity.findViewById<RadioButton>(R.id.radioShowViewBoundOff)!!.performClick()
        assertEquals(false, prefs.getBoolean("pref_show_native_view_bound", true))
    }
}

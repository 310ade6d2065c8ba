package com.veltelix.ads.ads

import android.content.SharedPreferences
import android.widget.RadioGroup
import app.ads.PreferencesHolder
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * The debugger's view-bounds radio group: "on" stores pref_show_native_view_bound = true, anything
 * else (off, or the group cleared) false. (Kind 0 of app.ads3.TimingRadioListener, whose other kinds
 * name the three play screens; the debugger keeps its `TimingRadioListener(this, 0)` spelling
 * through an import alias.)
 */
class ViewBoundRadioListener(private val activity: VeltelixConfigDebuggerActivity, @Suppress("UNUSED_PARAMETER") kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val prefs = (activity.dependencies as PreferencesHolder).preferences.value as SharedPreferences
        prefs.edit().putBoolean("pref_show_native_view_bound", checkedId == R.id.radioShowViewBoundOn).apply()
    }
}

package app.ads3

import android.content.SharedPreferences
import android.widget.RadioGroup
import app.ads.PreferencesHolder
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity

/**
 * Kind 0 of TimingRadioListener (left out: its other kinds name the play fragments): the debug
 * screen's view-bounds toggle; "on" stores true, any other choice false.
 */
class ViewBoundRadioListener(
    private val activity: VeltelixConfigDebuggerActivity,
    kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val prefs = (activity.dependencies as PreferencesHolder).preferences.value as SharedPreferences
        prefs.edit().putBoolean("pref_show_native_view_bound", checkedId == R.id.radioShowViewBoundOn).apply()
    }
}

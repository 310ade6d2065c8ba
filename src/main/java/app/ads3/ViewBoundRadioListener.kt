package app.ads3

import android.content.SharedPreferences
import android.widget.RadioGroup
import app.ads.PreferencesHolder
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity

/**
 * The debugger activity's kind of TimingRadioListener (kind 0; the merged class names screens that
 * don't build yet): the "on" radio stores pref_show_native_view_bound true, any other choice false.
 */
class ViewBoundRadioListener(private val activity: VeltelixConfigDebuggerActivity, @Suppress("UNUSED_PARAMETER") kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val preferences = (activity.dependencies as PreferencesHolder).preferences.value as SharedPreferences
        preferences.edit().putBoolean("pref_show_native_view_bound", checkedId == R.id.radioShowViewBoundOn).apply()
    }
}

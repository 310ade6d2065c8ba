package app.ads3

import android.content.SharedPreferences
import android.widget.RadioGroup
import app.ads.PreferencesHolder
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity

/**
 * The debugger screen's view-bounds radio: "on" stores pref_show_native_view_bound true in the
 * ads layer's local settings, any other id (also -1 when cleared) false. (In the tree this is kind
 * 0 of the merged app/ads3/TimingRadioListener, whose other kinds name the play fragments; the
 * caller keeps its `TimingRadioListener(this, 0)` spelling through an import alias.)
 */
class ViewBoundRadioListener(
    private val activity: VeltelixConfigDebuggerActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val prefs = (activity.dependencies as PreferencesHolder).preferences.value as SharedPreferences
        prefs.edit().putBoolean("pref_show_native_view_bound", checkedId == R.id.radioShowViewBoundOn).apply()
    }
}

/*
 * Debug screen with a radio toggle for the pref_show_native_view_bound preference. onCreate looks
 * up four views in order, and the first missing one throws with its resource name. When all four
 * are present it builds the binding, checks the radio button that matches the stored boolean,
 * which defaults to false, and attaches a TimingRadioListener to the group. dependencies comes
 * from a lazy DependencyProvider and is first resolved inside onCreate.
 */
package com.veltelix.ads.ads

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.PreferencesHolder
import app.ads3.DependencyProvider
import app.ads3.TimingRadioListener
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import databinding.LevelItemBinding

class VeltelixConfigDebuggerActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: LevelItemBinding? = null
    /**
     * The lazy instance is exposed as a field and also backs dependencies, so both share a single
     * initialization.
     */
    @JvmField val lazyDelegate = lazy(DependencyProvider(this, 0))
    val dependencies by lazyDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_veltelix_config_debugger, null, false)
        // Tracks the view that is looked up, so a missing one can be reported by name.
        var missingId = R.id.primary
        val primary = c_2.Z(R.id.primary, view) as TextView?
        if (primary != null) {
            missingId = R.id.radioGroupShowViewBound
            val radioGroup = c_2.Z(R.id.radioGroupShowViewBound, view) as RadioGroup?
            if (radioGroup != null) {
                missingId = R.id.radioShowViewBoundOff
                val radioOff = c_2.Z(R.id.radioShowViewBoundOff, view) as RadioButton?
                if (radioOff != null) {
                    missingId = R.id.radioShowViewBoundOn
                    val radioOn = c_2.Z(R.id.radioShowViewBoundOn, view) as RadioButton?
                    if (radioOn != null) {
                        // All four views were found, so the binding is built and the root is shown
                        // before the preference is read.
                        val root = view as LinearLayout
                        binding = LevelItemBinding(root, primary, radioGroup, radioOff, radioOn, 0)
                        setContentView(root)
                        (if (((dependencies as PreferencesHolder).preferences.value as SharedPreferences).getBoolean("pref_show_native_view_bound", false)) radioOn else radioOff).isChecked = true
                        (binding!!.radioGroupShowViewBound as RadioGroup).setOnCheckedChangeListener(
                            TimingRadioListener(
                                this, 0
                            )
                        )
                        // Returning here is what keeps a fully found layout from reaching the
                        // throw below.
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing radioShowViewBoundOn
        // reports that ID's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}

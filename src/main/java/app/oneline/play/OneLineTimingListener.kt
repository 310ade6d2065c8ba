package app.oneline.play

import android.widget.RadioGroup
import app.oneline.logFragmentEvent
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment

/**
 * The one-line kind of app/ads3/TimingRadioListener (left out: its other kinds name the sense and
 * fill play screens): the time limit chosen on the play screen, 15, 30 or 60 seconds.
 */
class OneLineTimingListener(
    private val fragment: OneLinePlayFragment,
    kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val seconds = when (checkedId) {
            R.id.rdo_15s -> 15
            R.id.rdo_30s -> 30
            R.id.rdo_60s -> 60
            else -> null
        }
        seconds?.let { fragment.playViewModel.timeLimitFlow.value = it }
        fragment.logFragmentEvent("click_choose_time_1line", mapOf("timing" to "${seconds ?: 15}s"))
    }
}

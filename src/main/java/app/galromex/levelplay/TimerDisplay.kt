package app.galromex.levelplay

import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment
import java.util.Locale

/** Shows a tick count of seconds as mm:ss in the countdown display. */
class TimerDisplay(private val fragment: SenseLevelPlayFragment) {
    operator fun invoke(tick: Int) {
        val binding = fragment.binding
        // Example: tick 125 gives m = 2 and s = 5, shown as "02:05".
        val m = tick / 60
        val s = tick % 60

        // Locale.US keeps the digits ASCII whatever the device locale is.
        val text = String.format(Locale.US, "%02d:%02d", m, s)
        binding.tvCountdown.text = text
    }
}

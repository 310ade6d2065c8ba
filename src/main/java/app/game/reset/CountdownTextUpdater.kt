/*
 * Shows a count of seconds in the countdown label as minutes and seconds.
 */
package app.game.reset

import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import java.util.Locale
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.tvCountdown

class CountdownTextUpdater(
    private val fragment: ChallengePlayFragment,
) {
    private val binding get() = fragment.binding

    operator fun invoke(seconds: Int) {
        // For example, 125 seconds gives 02:05. Locale.US keeps the format fixed on any device,
        // and 6000 seconds widens the minutes to 100:00.
        binding.tvCountdown.text = String.format(
            Locale.US,
            "%02d:%02d",
            seconds / 60,
            seconds % 60
        )
    }
}

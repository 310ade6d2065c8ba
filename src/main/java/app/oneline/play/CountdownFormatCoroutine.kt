package app.oneline.play

import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment
import java.util.Locale

/** Writes the given seconds as MM:SS into the countdown label. */
class CountdownFormatCoroutine(
    private val fragment: OneLinePlayFragment,
) : suspend (Int) -> Unit {

    override suspend fun invoke(seconds: Int) {
        val total = seconds
        val b = fragment.binding
        // For example, 125 seconds shows 02:05. Locale.US keeps ASCII digits, and minutes are not
        // capped.
        b.tvCountdown.text = String.format(Locale.US, "%02d:%02d", total / 60, total % 60)
    }
}

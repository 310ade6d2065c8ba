package app.challenge.play

import androidx.core.os.bundleOf
import app.oneline.restoreFragmentState as logEvent
import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment
import kotlinx.coroutines.delay

/**
 * One second after a win, hands the list "after winning" and leaves this screen.
 */
suspend fun GamePlayFragment.AfterWinLogJob() {
    delay(1000L)
    logEvent(bundleOf("fromEvent" to "after winning"), this)
}

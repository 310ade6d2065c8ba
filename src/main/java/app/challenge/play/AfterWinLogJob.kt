package app.challenge.play

import androidx.core.os.bundleOf
import app.fragment.ext.logFragmentEvent as logEvent
import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment
import kotlinx.coroutines.delay

/**
 * Logs the win one second later, with this fragment as the source.
 */
suspend fun GamePlayFragment.AfterWinLogJob() {
    delay(1000L)
    logEvent(bundleOf("fromEvent" to "after winning"), this)
}

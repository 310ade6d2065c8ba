package app.challenge.play

import androidx.core.os.bundleOf
import app.oneline.setResultAndPop
import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment
import kotlinx.coroutines.delay

/**
 * One second after a win, hands the list "after winning" and leaves this screen.
 */
suspend fun GamePlayFragment.returnToListAfterWin() {
    delay(1000L)
    setResultAndPop(bundleOf("fromEvent" to "after winning"), this)
}

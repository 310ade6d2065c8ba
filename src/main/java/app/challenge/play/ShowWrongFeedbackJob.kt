/*
 * Hands ivWrong to i0_2.m0, waits one second, resets the line view and sets up the board again,
 * then hands ivWrong to i0_2.D.
 */
package app.challenge.play

import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment
import com.facebook.internal.i0_2
import kotlinx.coroutines.delay

suspend fun GamePlayFragment.ShowWrongFeedbackJob() {
    i0_2.m0(binding.ivWrong)
    delay(1000L)
    binding.onelineView.reset()
    setupBoard()
    i0_2.D(binding.ivWrong)
}

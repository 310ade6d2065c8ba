/*
 * Resets the board, detaches this fragment from the controller's line state, then hands resultView
 * to i0_2.f0.
 */
package app.challenge.play

import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment
import com.facebook.internal.i0_2

fun GamePlayFragment.HideResultJob() {
    binding.boardView.reset()
    binding.boardView.controller.lineState.detach(this@HideResultJob)
    i0_2.f0(binding.resultView)
}

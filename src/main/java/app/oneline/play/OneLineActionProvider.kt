/*
 * Runs or returns a play-screen action chosen by index: 0 gives the record flag, 1 to 3 run
 * view-model actions, and any other index builds Koin parameters from the level id.
 */
package app.oneline.play

import com.evnelia.color.challenge.domain.model.PlayState
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment
import app.fragment.ext.logFragmentEvent
import org.koin.core.parameter.parametersOf

class OneLineActionProvider(
    private val index: Int,
    private val fragment: OneLinePlayFragment,
) {

    /**
     * For indexes 1 to 3 the result is Unit, because runAction returns nothing.
     */
    fun invoke(): Any =
        when (index) {
            0 ->
                run {
                    fragment.levelArgs.isRecord
                }

            1, 2, 3 ->
                run {
                    runAction()
                }

            else ->
                run {
                    parametersOf(fragment.levelArgs.levelId)
                }
        }

    fun runAction() {
        // Only index 1 ends the game; index 2 and any other value that reaches here just clear
        // loadingFlag, which lets CountdownTicker count down again.
        when (index) {
            1 ->
                run {
                    fragment.logFragmentEvent("click_confirm_popup_out1line", null)
                    with(fragment.playViewModel) {
                        // The finished flag is set and the level job is cancelled before play
                        // switches to SAVING.
                        finishedFlag.set(true)
                        cancelLevelJob()
                        setPlayState(PlayState.SAVING)
                    }
                }

            2 ->
                run {
                    fragment.playViewModel.loadingFlag.set(false)
                }

            else ->
                run {
                    fragment.playViewModel.loadingFlag.set(false)
                }
        }
    }
}

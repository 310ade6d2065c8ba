/*
 * Supplies a value picked by id from the fragment: level for 0, stage for 1, any other id gets
 * Koin parameters holding currentStage.
 */
package app.challenge.play

import com.evnelia.color.challenge.presentation.oneline.game.play.GamePlayFragment
import org.koin.core.parameter.parametersOf

class GameStateProvider(
    private val receiver: GamePlayFragment,
    private val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(id) {
            0 -> receiver.args.level
            1 -> receiver.args.stage
            else -> parametersOf(receiver.currentStage)
        }
    }
}

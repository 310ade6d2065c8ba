/*
 * Packs several screen callbacks into one no-argument function whose behaviour is fixed by the
 * mode given at construction.
 */
package sense.result.ui

import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment
import org.koin.core.parameter.ParametersHolder

/** Lambda shared by the result screen; [mode] selects the value it produces or the action it runs. */
class ResultLambda(
   private val fragment: SenseLevelResultV2Fragment,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Modes 0 and 4 return a string, 1 and 3 reset the challenge state, 2 returns the
        // view-model result, and any other mode builds Koin parameters.
        return when (mode) {
            0 -> getResultLabel()
            1 -> clearChallenges()
            2 -> fragment.viewModel.result
            3 -> clearChallenges()
            4 -> getResultLabel()
            else -> ParametersHolder(arrayOf<Any?>(fragment.viewModel.levelType, fragment.viewModel.levelId, fragment.input).toMutableList())
        }
    }
    /**
     * Only mode 0 gives the failure reason.
     */
    private fun getResultLabel(): String {

        return when (mode) {
            0 -> fragment.reasonFailed
            else -> fragment.input
        }
    }

    private fun clearChallenges() {

        fragment.challengeState.setState(0)
    }
}

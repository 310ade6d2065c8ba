/*
 * Reads from the fragment again on each call. It returns a navigation argument, a progress reset
 * or Koin parameters, depending on kind.
 */
package app.challenge.result

import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment
import org.koin.core.parameter.parametersOf

// Supplies one value of the fragment's state, chosen by kind
class ResultFieldProvider(private val fragment: FillChallengeResultV3Fragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.args().sourceImage
            1 -> fragment.args().description ?: ""
            // Kinds 2 and 4 both reset progress to 0 and return setProgress's result, not a stored
            // field.
            2 -> fragment.progressViewModel.setProgress(0)
            3 -> fragment.args().resultImage
            4 -> fragment.progressViewModel.setProgress(0)
            5 -> fragment.args().title ?: ""
            6 -> fragment.args().id
            7 -> fragment.args().subtitle ?: ""
            else -> parametersOf(fragment.eventTypes(), fragment.levelData(), fragment.imageData())
        }
    }
}

/*
 * One () -> Any? callback whose result depends on v. A v of 0 or 2 resets the streak to zero, 1
 * returns the level source, 3 the video path and 4 the image path. Any other v builds a
 * ParametersHolder of level id, pass flag and input mode.
 */
package app.oneline.video

import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment
import org.koin.core.parameter.ParametersHolder

class ResultLambda(private val f: OneLineResultFragment, val v: Int) : () -> Any? {

    private fun resetStreak() {
        f.streakState.updateStreak(0)
    }

    /**
     * A null path becomes an empty string.
     */
    private fun selectText(): String =
        if (v == 3) f.levelArgs.videoPath ?: ""
        else f.levelArgs.imagePath ?: ""

    override fun invoke(): Any? {
        return when (v) {
            // These branches return Unit, because resetStreak produces no value.
            0, 2 -> resetStreak()
            1 -> f.levelArgs.source
            3, 4 -> selectText()
            else -> ParametersHolder(
                mutableListOf(f.levelArgs.levelId, f.isPassed, f.inputMode)
            )
        }
    }
}

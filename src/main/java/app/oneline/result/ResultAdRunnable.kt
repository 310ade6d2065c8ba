package app.oneline.result

import androidx.navigation.fragment.findNavController
import app.fragment.ext.navigateTo
import app.fragment.ext.popBackTo
import app.oneline.play.OneLinePlayFragmentArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment

/**
 * The actions of the one-line result v2 screen, most run when its ad is done: 0 back press (the
 * back button's path), 1 leave after the back ad, 2 and 4 play the same level again in the same
 * mode, 3 play the next level (plain mode), 5 all levels.
 */
class ResultAdRunnable(
    private val fragment: OneLineResultV2Fragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.onBackClicked()
            1 -> fragment.findNavController().popBackStack()
            3 -> OneLineResultV2Fragment.openNextLevel(fragment)
            5 -> fragment.popBackTo(R.id.oneLineLevelListFragment)
            else -> fragment.navigateTo(
                R.id.oneLinePlayFragment,
                OneLinePlayFragmentArgs(fragment.levelArgs.levelId, fragment.inputMode.isNotEmpty()).toBundle()
            )
        }
    }
}

/*
 * Reacts to a ResultAction on the result screen. RETRY calls the fragment's retry, and NEXT
 * navigates to the play screen with new arguments.
 */
package app.oneline.video

import app.fragment.ext.navigateTo
import app.oneline.play.OneLinePlayFragmentArgs
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment

class HandleResultActionCoroutine(private val f: OneLineResultFragment) :
    suspend (ResultAction) -> Unit {
    override suspend fun invoke(action: ResultAction) {
        when (action) {
            ResultAction.RETRY -> f.retry()
            // The next level is the current levelId plus one, so level 4 leads to 5. The edit flag
            // is true whenever inputMode holds any text.
            ResultAction.NEXT -> f.navigateTo(
                resourceId = R.id.oneLinePlayFragment,
                args = OneLinePlayFragmentArgs(
                    levelId = f.levelArgs.levelId + 1,
                    edit = f.inputMode.isNotEmpty()
                ).toBundle()
            )
        }
    }
}

/*
 * Handles a choice from the unlock dialog as a no-argument function. Mode 0 logs a try event and
 * starts the unlock for the level, and any other mode only logs a cancel event.
 */
package app.screen.level

import androidx.lifecycle.viewModelScope
import app.oneline.logFragmentEvent
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
import kotlinx.coroutines.launch

class LevelActionHandler(
    private val fragment: OneLineLevelListFragment,
    private val levelNumber: Int,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val levelStr = fragment.getString(R.string.level_fmt, levelNumber)
                logFragmentEvent(fragment, "click_try_level_1line", mapOf("level_no" to levelStr))
                val viewModel = fragment.viewModel
                // The send runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the fragment's.
                viewModel.viewModelScope.launch { UnlockLevelJob(viewModel, levelNumber).execute() }
            }
            else -> {
                val levelStr = fragment.getString(R.string.level_fmt, levelNumber)
                logFragmentEvent(fragment, "click_cancel_1line", mapOf("level_no" to levelStr))
            }
        }
    }
}

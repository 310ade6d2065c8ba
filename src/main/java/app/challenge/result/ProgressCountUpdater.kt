/*
 * Writes each progress value into the count text. On the first call only, it also opens the
 * fragment's dialog with the event types and the progress value. It passes a retry action and a
 * provider that resets progress to 0.
 */
package app.challenge.result

import app.fragment.ext.showStreakIfNeeded as showTypedDialog
import com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result.FillChallengeResultV3Fragment
import app.ui.binding.FillResultBinding

class ProgressCountUpdater(val fragment: FillChallengeResultV3Fragment) : suspend (Int) -> Unit {

    override suspend fun invoke (progress: Int) {
        // The dialog is shown only once
        if (this.fragment.dialogShown.get()) {
            (this.fragment.binding as FillResultBinding?)?.countText?.text = progress.toString()
            return
        }
        // Set before the dialog opens, so every later call takes the early-return branch above.
        this.fragment.dialogShown.set(true)
        val fillResultBinding = this.fragment.binding!! as FillResultBinding
        fillResultBinding.countText.text = progress.toString()
        this.fragment.showTypedDialog(
            this.fragment.eventTypes(),
            progress,
            RetryFunctionRef(this.fragment, 0),
            ResultFieldProvider(this.fragment, 2)
        )
    }

}

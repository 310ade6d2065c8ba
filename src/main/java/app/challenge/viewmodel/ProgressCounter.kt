/*
 * Shows the score and opens the result dialog, passing retry and tab-reset callbacks.
 */
package app.challenge.viewmodel

import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment

class ProgressCounter(private val fragment: SenseLevelResultFragment) {
    fun update(correctIndex: Int) {
        // The isAdShown flag makes this run once, so later calls return before touching the score
        // or dialog.
        if (fragment.isAdShown.get()) return
        fragment.isAdShown.set(true)
        fragment.binding.textScore.setText(correctIndex.toString())
        showTypedDialog(
            fragment,
            fragment.isPassed(),
            correctIndex,
            RetryReference(fragment, 0),
            ResultTitleSupplier(fragment, 1)
        )
    }
}

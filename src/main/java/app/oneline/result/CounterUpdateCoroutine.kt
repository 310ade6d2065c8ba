/*
 * Shows the first counter value on the result screen and opens a dialog whose callbacks either
 * retry or reset the streak to zero.
 */
package app.oneline.result

import app.fragment.ext.showStreakIfNeeded as showTypedDialog
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment

suspend fun counterUpdate(
    counter: Int,
    fragment: OneLineResultV2Fragment
) {
    // Only the first counter update is handled
    if (fragment.navigated.get()) return
    // Setting the flag here makes any later call return at the check above.
    fragment.navigated.set(true)

    val binding = fragment.binding
    binding.counter.text = counter.toString()

    fragment.showTypedDialog(fragment.isPassed, counter, { fragment.retry() }, {
        fragment.streakViewModel.setStreak(0)
    })
}

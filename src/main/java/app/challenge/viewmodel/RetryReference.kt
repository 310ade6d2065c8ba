/*
 * Wraps the result fragment's retry as a no-argument function, which is used as a dialog callback.
 */
package app.challenge.viewmodel

import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment

class RetryReference(private val fragment: SenseLevelResultFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.retry()
}

/*
 * Wraps the fragment's retry call as a no-argument function so it can be handed over as a
 * callback.
 */
package sense.result.ui

import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment

/** Reference to the fragment's retry action. */
class RetryReference(
    private val fragment: SenseLevelResultV2Fragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke(): Unit = fragment.retry()
}

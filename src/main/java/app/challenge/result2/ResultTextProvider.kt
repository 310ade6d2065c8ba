/*
 * Yields one value per kind for the result fragment, drawn from its arguments, its state or a side
 * effect.
 */
package app.challenge.result2

import com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result.ChallengeResultFragment
import org.koin.core.parameter.parametersOf

/**
 * Provides values from the fragment's arguments and view models, selected by [kind].
 */
class ResultTextProvider(
    private val fragment: ChallengeResultFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> fragment.args.videoPath
        1 -> resolveText()
        // Resets the gallery count to 0 and yields Unit, for use as a callback.
        2 -> {
            fragment.galleryViewModel.value.setCount(0)
            Unit
        }
        3 -> fragment.args.details
        4 -> resolveText()
        5 -> resolveText()
        6 -> resolveText()
        else -> parametersOf(fragment.isPassed(), fragment.getChallenge(), fragment.getRecordPath())
    }

    /**
     * Only kind 5 returns args.title as is; other missing texts become "", and any other kind
     * reads args.message.
     */
    private fun resolveText(): String {
        val args = fragment.args
        return when (kind) {
            1 -> args.subtitle ?: ""
            4 -> args.description ?: ""
            5 -> args.title
            else -> args.message ?: ""
        }
    }
}

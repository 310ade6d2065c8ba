package sense.result.ui

import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment

/** Applies score text and shows the result dialog once per screen. */
class ScoreTextUpdater(
    private val fragment: SenseLevelResultV2Fragment,
) {
    suspend fun update(score: Int) {
        // After the first call, later scores neither change the text nor open another dialog.
        if (fragment.adShown.get()) return
        fragment.adShown.set(true)
        fragment.binding.scoreText.text = score.toString()
        fragment.showTypedDialog(fragment.isPassed, score, RetryReference(fragment, 0), ResultLambda(fragment, 1))
    }
}

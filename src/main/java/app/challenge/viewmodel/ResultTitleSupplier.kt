package app.challenge.viewmodel

import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment
import org.koin.core.parameter.ParametersHolder

// The kind selects what this supplier provides: a result text (0, 4), a tab reset (1, 3),
// the result level (2) or the view-model parameters (any other value).
class ResultTitleSupplier(private val fragment: SenseLevelResultFragment, private val kind: Int) : () -> Any? {
    /**
     * Kinds 1 and 3 run the same tab reset and return Unit; kinds 0 and 4 share one headline path.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> getHeadline()
        1 -> resetTab()
        2 -> fragment.streakViewModel.level
        3 -> resetTab()
        4 -> getHeadline()
        else -> ParametersHolder(arrayOf<Any?>(fragment.streakViewModel.topicId, fragment.streakViewModel.levelNumber, fragment.sessionKey).toMutableList())
    }

    /**
     * Kind 0 gives the title and any other kind reaching here gives the message; null becomes an
     * empty string.
     */
    private fun getHeadline(): String = if (kind == 0) fragment.isRecordPlay.value else fragment.sessionKey

    private fun resetTab() {
        fragment.mainViewModel.value.selectTab(0)
    }
}

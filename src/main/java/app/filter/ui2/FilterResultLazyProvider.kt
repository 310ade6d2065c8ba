/*
 * Acts as a lazy value factory whose index picks the result. Index 0 navigates to the record
 * screen, logs the discard event and returns Unit. Index 1 returns tempPath, index 2 passes a_2 a
 * list holding the music delegate value, and any other index returns viralFilter.
 */
package app.filter.ui2

import app.fragment.ext.logFragmentEvent
import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment
import wq.a_2

class FilterResultLazyProvider(
    private val fragment: FilterResultFragment,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.navigateToRecord()
                fragment.logFragmentEvent("click_discard_popup_preview_result", null)
                Unit
            }
            1 -> (fragment.viewModel.value as FilterResultFragmentArgs).tempPath
            2 -> a_2(arrayOf<Any?>(fragment.musicDelegate.value).toMutableList())
            else -> (fragment.viewModel.value as FilterResultFragmentArgs).viralFilter
        }
    }
}

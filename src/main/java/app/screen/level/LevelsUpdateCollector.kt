/*
 * Collects each emitted list of levels and submits it to the fragment's adapter, which is cast to
 * OneLineLevelAdapter to reach submitList.
 */
package app.screen.level

import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment

class LevelsUpdateCollector(private val fragment: OneLineLevelListFragment) : suspend (List<OneLineLevel>) -> Unit {
    override suspend fun invoke(levels: List<OneLineLevel>) {
        val adapter = fragment.adapter as OneLineLevelAdapter
        adapter.submitList(levels)
    }
}

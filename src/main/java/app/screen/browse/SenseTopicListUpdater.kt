/*
 * Pushes a freshly loaded topic list into the fragment's list adapter by submitting it, so the
 * adapter shows the new items.
 */
package app.screen.browse

import com.evnelia.color.challenge.domain.model.SenseTopic
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment

class SenseTopicListUpdater(private val fragment: SenseTopicListFragment) { suspend operator fun invoke(list: List<SenseTopic>) = fragment.run {
    adapter.value.submitList(list)
} }

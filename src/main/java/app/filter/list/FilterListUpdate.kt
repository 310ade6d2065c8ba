/*
 * Passes the pending filter list to the fragment's adapter through submitList, which is the only
 * step between the list and what is shown.
 */
package app.filter.list

import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.filter.list.FilterListFragment

internal fun update(owner: FilterListFragment, pendingList: List<ViralFilter>) {
    val adapter = owner.adapter
    adapter.submitList(pendingList)
}

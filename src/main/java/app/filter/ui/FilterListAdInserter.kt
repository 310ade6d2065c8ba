/*
 * Rebuilds the list in the fragment's adapter and then scrolls to the current filter. Empty
 * ViralFilter items are added as native ad slots only when the activity exists, ads are enabled
 * and the native_fsn_list placement is enabled. The current filter's position is counted in the
 * final list, slots included.
 */
package app.filter.ui

import app.ads3.LoaderHelper
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment
import app.config.RemoteConfigReader

class FilterListAdInserter(
    private val filterList: List<ViralFilter>,
    private val fragment: FilterPreviewFragment
) {

    suspend fun run() {
        // Missing, zero or negative config values fall back to 2 for start and 3 for interval.
        val start = RemoteConfigReader.getLong("native_start").takeIf { it > 0 }?.toInt() ?: 2
        val interval = RemoteConfigReader.getLong("native_interval").takeIf { it > 0 }?.toInt() ?: 3
        val isFullAdEnable =
            fragment.activity?.let {
                val adsEnabled = LoaderHelper.getInstance(it).isEnabled()
                val placementEnabled = LoaderHelper.getInstance(it)
                    .loadConfig()?.placements?.get("native_fsn_list")?.enabled == true
                adsEnabled && placementEnabled
            } == true

        val currentFilter = fragment.currentFilter.value
        var currentFilterPosition = 0
        val tempList = mutableListOf<ViralFilter>()

        if (isFullAdEnable) {
            // Insert an empty placeholder item for a native ad at `start` and then every `interval` items
            var lastAdIndex = 0
            var adCount = 0
            // With start 2 and interval 3, slots go before items 2, 5, 8 and so on, because
            // lastAdIndex counts the items since the last slot and resets at each one.
            filterList.forEachIndexed { index, item ->
                lastAdIndex++
                when {
                    index == start -> {
                        adCount++
                        lastAdIndex = 0
                        tempList.add(ViralFilter())
                    }
                    lastAdIndex == interval -> {
                        adCount++
                        lastAdIndex = 0
                        tempList.add(ViralFilter())
                    }
                }
                if (item.id == currentFilter.id) {
                    // adCount already includes a slot added just before this item, so the item at
                    // index 2 lands at position 3.
                    currentFilterPosition = index + adCount
                }
                tempList.add(item)
            }
        } else {
            tempList.addAll(filterList)
            tempList.forEachIndexed { index, item ->
                if (item.id == currentFilter.id) {
                    currentFilterPosition = index
                }
            }
        }

        // Replace the adapter's items and submit them to its differ
        fragment.adapter?.apply {
            val finalMutableList = tempList.toMutableList()
            filters.apply {
                clear()
                addAll(finalMutableList)
            }
            // Scrolling waits for the differ's commit callback, so the target position exists in
            // the shown list.
            differ.submitList(finalMutableList) {
                fragment.scrollToPosition(currentFilterPosition)
            }
        }
    }
}

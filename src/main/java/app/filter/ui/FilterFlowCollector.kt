package app.filter.ui

import app.config.RemoteConfigReader

// Publishes the viral filters from remote config to the view model
class FilterFlowCollector(
    private val holder: FilterPreviewViewModel
) {
    /**
     * Replaces the current value outright; earlier lists are not merged.
     */
    suspend fun run() {
        holder.mutableStateFlow.value = RemoteConfigReader.getViralFilters()
    }
}

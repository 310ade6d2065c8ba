/*
 * Reads the viral filters from remote config on the caller's dispatcher, then switches to Main to
 * publish them after the fixed delay.
 */
package app.filter.list

import app.config.RemoteConfigReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFilters(viewModel: FilterListViewModel) {
    val allNative = RemoteConfigReader.getViralFilters()
    withContext(Dispatchers.Main) {
        delayedRefresh(viewModel, allNative)
    }
}

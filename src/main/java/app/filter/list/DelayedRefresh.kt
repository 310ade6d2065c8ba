/*
 * Waits 300 milliseconds on the calling context, then replaces the view model's UI state with the
 * given filter list.
 */
package app.filter.list

import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import kotlinx.coroutines.delay

internal suspend fun delayedRefresh(owner: FilterListViewModel, list: List<ViralFilter>) {
    delay(300L)
    owner._uiState.value = list
}

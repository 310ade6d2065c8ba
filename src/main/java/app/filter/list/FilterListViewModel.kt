/*
 * Holds the on-screen filter list as a state flow that starts empty. Creating the view model
 * launches one load on the IO dispatcher, and that load later fills the list, so collectors see an
 * empty list until then.
 */
package app.filter.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation2.LoggingExceptionHandler
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FilterListViewModel : ViewModel() {
    /**
     * Public and mutable so the top-level refresh function can write to it.
     */
    val _uiState: MutableStateFlow<List<ViralFilter>> = MutableStateFlow(emptyList())

    val uiState: StateFlow<List<ViralFilter>> = _uiState.asStateFlow()

    init {
        val logEx = LoggingExceptionHandler(9)
        // Tied to viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO + logEx) {
            loadFilters(this@FilterListViewModel)
        }
    }
}

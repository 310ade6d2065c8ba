/*
 * Holds the share screen's challenge record as a StateFlow that starts as null. Construction
 * launches a single load for the given id, which fills the flow later through ChallengeLoader and
 * SharePlatformUpload.
 */
package app.screen.goal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeRecordRepository
import app.navigation2.LoggingExceptionHandler
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FilterShareViewModel(
    id: Int,
    repository: ChallengeRecordRepository,
) : ViewModel() {
    val repository: ChallengeRecordRepository = repository
    /**
     * Only SharePlatformUpload writes this. Other readers use the read-only state.
     */
    val mutableState: MutableStateFlow<ChallengeRecord?> = MutableStateFlow(null)
    val state: StateFlow<ChallengeRecord?> = this.mutableState.asStateFlow()
    init {
        "id: $id"
        val coroutineExceptionHandler = LoggingExceptionHandler(11)
        // The repository lookup runs on IO. Uncaught failures go to LoggingExceptionHandler, and
        // the job is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            ChallengeLoader(this@FilterShareViewModel, id)()
        }
    }
}

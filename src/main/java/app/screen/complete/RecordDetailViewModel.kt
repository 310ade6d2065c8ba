/*
 * Holds the record shown on the detail screen and a channel of deletion results. On creation it
 * starts a load on IO. RecordLoader either builds a video record from the given id and path or
 * reads the record from the repository. The result is then written to recordState on Main.
 */
package app.screen.complete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import app.challenge.ChallengeRecordRepository
import app.data.prefs.AppFileManager
import app.navigation2.LoggingExceptionHandler
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecordDetailViewModel(
    cached: Boolean,
    recordId: Int,
    previewPath: String,
    val repository: ChallengeRecordRepository,
    val fileManager: AppFileManager,
) : ViewModel() {

    /**
     * Starts as a default ChallengeRecord() until the loader replaces it.
     */
    val recordState = MutableStateFlow(ChallengeRecord())
    val record = recordState.asStateFlow()

    /**
     * Each value sent is delivered once to a collector of deleteResult. RecordFileDeleter sends
     * true after deleting.
     */
    val events = Channel<Boolean>()
    val deleteResult = events.receiveAsFlow()

    init {
        viewModelScope.launch(
            Dispatchers.IO + LoggingExceptionHandler(12),
        ) {
            RecordLoader(cached, this@RecordDetailViewModel, recordId, previewPath).load()
        }
    }
}

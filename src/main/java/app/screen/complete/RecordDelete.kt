package app.screen.complete

import androidx.lifecycle.viewModelScope
import app.navigation2.LoggingExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Deletes the shown record, its row and then its file (RecordFileDeleter), off the main thread;
 * deleteResult then gets true. The unsaved preview (id -99) is never deleted.
 */
fun RecordDetailViewModel.delete() {
    val shown = recordState.value
    if (shown.id == -99) return
    viewModelScope.launch(Dispatchers.IO + LoggingExceptionHandler(12)) {
        RecordFileDeleter(shown, this@delete).delete()
    }
}

/*
 * Reads viral filters from remote config and, when any exist, hands them to the view model on the
 * main dispatcher.
 */
package app.library.records

import app.config.RemoteConfigReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadRecordsTask(private val owner: TipsViewModel) {

    suspend fun preload() {

        val list = RemoteConfigReader.getViralFilters()
        // An empty list returns without emitting anything.
        if (list.isEmpty()) {
            return
        }

        withContext(Dispatchers.Main) {
            InitialRecordsEmitter(owner, list).emit()
        }

    }

}

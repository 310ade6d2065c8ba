/*
 * Fills the view model's record state, either directly from the given id and path or by looking
 * the record up in the repository.
 */
package app.screen.complete

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordLoader(
    private val cached: Boolean,
    private val viewModel: RecordDetailViewModel,
    private val recordId: Int,
    private val filePath: String,
) {

    suspend fun load() {
        // When the record is not cached, there is no lookup; the state becomes a video with the
        // given id and path.
        if (!cached) {
            withContext(Dispatchers.Main) {
                RecordTypeUpdater(viewModel, recordId, filePath).update()
            }
        } else {
            // A missing record makes the !! throw before any state is set. The lookup runs on the
            // caller's dispatcher.
            val record = viewModel.repository.findRecordById(recordId)!!
            withContext(Dispatchers.Main) {
                RecordSaver(viewModel, record).save()
            }
        }
    }
}

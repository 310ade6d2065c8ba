/*
 * Deletes a record's database row through Room, removes its file if one exists, and then reports
 * success on the view model's channel.
 */
package app.screen.complete

import androidx.room.CoroutinesRoom
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import app.challenge.dao.ChallengeRecordWriter
import app.mapper.toEntity
import java.io.File

class RecordFileDeleter(private val label: ChallengeRecord, private val viewModel: RecordDetailViewModel) {

    suspend fun delete() {
        val repository = viewModel.repository
        val entity = label.toEntity()
        val dao = repository.dao
        val writer = ChallengeRecordWriter(dao, entity, 1)

        // The true argument makes Room run the writer inside a transaction.
        CoroutinesRoom.execute(dao.database, true, writer)

        val path = label.path
        if (viewModel.fileManager.fileExists(path)) {
            File(path).delete()
        }
        // If the database write throws, this line is never reached and no event is sent.
        viewModel.events.send(true)
    }
}

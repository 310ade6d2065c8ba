/*
 * Opens a Room flow over the challenge_record table and forwards each emitted list to the view
 * model's records sink through RecordsSubmitter.
 */
package app.library.records

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import app.challenge.dao.ChallengeRecordQuery
import data.RecordsFlow
import kotlinx.coroutines.flow.collectLatest as collectFlowOnce

class RecordsLoader(private val owner: TipsViewModel) {

    suspend fun load() {

        // Observes every challenge record, newest first
        val recordDao = owner.daoHolder.dao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_record ORDER BY id DESC", 0)
        // Room re-runs the query whenever a listed table changes, so edits to challenge_record
        // emit a fresh list.
        val tables = arrayOf("challenge_record")
        val flow = CoroutinesRoom.createFlow(recordDao.database, false, tables, ChallengeRecordQuery(recordDao, query, 1))
        // The aliased collectLatest cancels a still-running submit when a newer list arrives, and
        // it suspends for as long as collection lasts.
        RecordsFlow(flow)
            .collectFlowOnce(RecordsSubmitter(owner)::invoke)

    }

}

/*
 * Persists challenge records through Room, converting domain models to entities on the way in and
 * back on the way out. Inserts run ChallengeRecordWriter inside a transaction. Lookups run
 * ChallengeRecordQuery outside a transaction, with a cancellation signal.
 */
package app.challenge

import android.os.CancellationSignal
import app.challenge.dao.ChallengeRecordDao
import app.challenge.dao.ChallengeRecordQuery
import app.challenge.dao.ChallengeRecordWriter
import app.mapper.toDomain
import app.mapper.toEntity
import androidx.room.CoroutinesRoom
import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import androidx.room.RoomSQLiteQuery

class ChallengeRecordRepository(
    val dao: ChallengeRecordDao
) {
    suspend fun insertRecord(record: ChallengeRecord) =
        CoroutinesRoom.execute(dao.database, true, ChallengeRecordWriter(dao, record.toEntity(), 0))

    suspend fun findRecordById(id: Int): ChallengeRecord? {
        // One placeholder is declared, and the id fills it as a long at index 1, since bind
        // indexes start at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM challenge_record WHERE id = ?", 1)
        query.bindLong(1, id.toLong())
        val signal = CancellationSignal()
        // If no row matches the id, the result is null.
        val entity = CoroutinesRoom.execute(dao.database, false, signal, ChallengeRecordQuery(dao, query, 0)) as ChallengeRecordEntity?
        return entity?.toDomain()
    }
}

package app.challenge

import android.os.CancellationSignal
import app.challenge.dao.ChallengeRecordDao
import app.challenge.dao.ChallengeRecordQuery
import app.challenge.dao.ChallengeRecordWriter
import app.mapper.toDomain
import app.mapper.toEntity
import b5.h0_2
import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import l4.f0_2

class ChallengeRecordRepository(
    private val dao: ChallengeRecordDao
) {
    suspend fun insertRecord(record: ChallengeRecord) =
        h0_2.E(dao.database, ChallengeRecordWriter(dao, record.toEntity(), 0))

    suspend fun findRecordById(id: Int): ChallengeRecord? {
        val query = f0_2.c(1, "SELECT * FROM challenge_record WHERE id = ?")
        // Binding index 1 refers to the single ? in the query; SQLite binding indices start at 1.
        query.g(1, id.toLong())
        val signal = CancellationSignal()
        // If no row matches the id, this non-null cast throws instead of yielding null.
        val entity = h0_2.D(dao.database, signal, ChallengeRecordQuery(dao, query, 0)) as ChallengeRecordEntity
        return entity.toDomain()
    }
}

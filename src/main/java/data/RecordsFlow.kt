package data

import app.mapper.toDomain
import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The challenge_record rows Room emits (ChallengeRecordQuery's list), as domain records. */
class RecordsFlow(private val rows: Flow<Any?>) : Flow<List<ChallengeRecord>> {
    override suspend fun collect(collector: FlowCollector<List<ChallengeRecord>>) {
        // Each list in gives one list out, in the same order, and an empty list stays empty. The
        // cast checks only that the value is a List.
        rows.collect { value ->
            @Suppress("UNCHECKED_CAST")
            collector.emit((value as List<ChallengeRecordEntity>).map { it.toDomain() })
        }
    }
}

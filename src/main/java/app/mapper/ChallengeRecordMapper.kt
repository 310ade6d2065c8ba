package app.mapper

import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity
import com.evnelia.color.challenge.domain.model.ChallengeRecord

/** A library record to its challenge_record row, field for field. */
fun ChallengeRecord.toEntity() = ChallengeRecordEntity(id = id, path = path, type = type, length = length, date = date)

/** A challenge_record row to the library record, field for field. */
fun ChallengeRecordEntity.toDomain() = ChallengeRecord(id = id, path = path, type = type, length = length, date = date)

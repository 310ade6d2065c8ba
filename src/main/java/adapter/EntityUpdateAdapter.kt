/*
 * Gives Room a delete statement for kind 1 and an update statement for any other kind, each acting
 * on one entity. Room's EntityDeletionOrUpdateAdapter compiles createQuery's text and calls bind
 * per entity, so bind must fill the placeholders of the same kind's statement.
 */
package adapter

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity
import com.evnelia.color.challenge.data.local.entity.FillChallengeWinEntity

/**
 * The delete/update adapters of the recovered DAO classes, one SQL statement a kind:
 * 1 deletes a challenge_record row by id, 2 updates a fill_challenge_win row by id.
 */
class EntityUpdateAdapter(@Suppress("UNUSED_PARAMETER") dao: Any, database: RoomDatabase, private val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM `challenge_record` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `fill_challenge_win` SET `id` = ?,`challengeId` = ?,`topicId` = ?,`win` = ? WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            // Deleting needs only the id; the record's other fields are not read.
            1 -> statement.bindLong(1, (entity as ChallengeRecordEntity).id.toLong())
            else -> (entity as FillChallengeWinEntity).let {
                statement.bindLong(1, it.id.toLong())
                statement.bindLong(2, it.challengeId.toLong())
                statement.bindString(3, it.topicId)
                statement.bindLong(4, it.win.toLong())
                // The fifth placeholder is the WHERE id, bound from the same id, so the row is
                // found by its id and its id column is rewritten unchanged.
                statement.bindLong(5, it.id.toLong())
            }
        }
    }
}

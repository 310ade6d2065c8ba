/*
 * Maps each entity kind to a Room insert. createQuery picks the SQL text for the kind given at
 * construction, and bind casts the entity to the matching class and fills that statement's
 * placeholders in column order. Room's EntityInsertionAdapter compiles createQuery's statement and
 * calls bind for each entity inserted, so both when blocks must agree on every kind. Each
 * statement is INSERT OR REPLACE, so a row whose key clashes overwrites the stored one.
 */
package adapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity
import com.evnelia.color.challenge.data.local.entity.FillChallengeWinEntity
import com.evnelia.color.challenge.data.local.entity.UnlockFillLevelEntity
import com.evnelia.color.challenge.data.local.entity.UnlockOneLineLevelEntity
import com.evnelia.color.challenge.data.local.entity.UnlockSenseLevelEntity
import com.evnelia.color.challenge.domain.model.oneline_game.Stage

/**
 * The insert adapters of the recovered DAO classes (app/challenge/dao), one SQL statement a kind:
 * 7 brain_gym_stage, 8 challenge_record, 9 fill_challenge_win, 10 fill_level_unlock,
 * 11 one_line_level_unlock, 12 sense_level_unlock. An id of 0 lets SQLite assign one.
 */
class EntityInsertAdapter(@Suppress("UNUSED_PARAMETER") dao: Any, database: RoomDatabase, private val kind: Int) :
    EntityInsertionAdapter<Any>(database) {

    /**
     * Any kind other than 7 to 11 falls to the sense_level_unlock statement, so an unknown kind is
     * not rejected here.
     */
    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `brain_gym_stage` (`stage`,`level`,`completed`) VALUES (?,?,?)"
        8 -> "INSERT OR REPLACE INTO `challenge_record` (`id`,`path`,`type`,`length`,`date`) VALUES (nullif(?, 0),?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `fill_challenge_win` (`id`,`challengeId`,`topicId`,`win`) VALUES (nullif(?, 0),?,?,?)"
        10 -> "INSERT OR REPLACE INTO `fill_level_unlock` (`id`,`topicId`,`challengeId`) VALUES (nullif(?, 0),?,?)"
        11 -> "INSERT OR REPLACE INTO `one_line_level_unlock` (`id`,`levelId`) VALUES (nullif(?, 0),?)"
        else -> "INSERT OR REPLACE INTO `sense_level_unlock` (`id`,`topicId`,`levelId`) VALUES (nullif(?, 0),?,?)"
    }

    /**
     * Placeholder indices are 1-based and must follow the column order of createQuery's list for
     * the same kind; an entity of another class throws ClassCastException at the cast.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            7 -> (entity as Stage).let {
                statement.bindLong(1, it.stage.toLong())
                statement.bindLong(2, it.level.toLong())
                // SQLite has no boolean type, so completed is stored as 1 or 0.
                statement.bindLong(3, if (it.completed) 1L else 0L)
            }
            8 -> (entity as ChallengeRecordEntity).let {
                statement.bindLong(1, it.id.toLong())
                statement.bindString(2, it.path)
                // The enum is stored by its name, so the stored text changes if a constant is
                // renamed.
                statement.bindString(3, it.type.name)
                statement.bindLong(4, it.length)
                statement.bindString(5, it.date)
            }
            9 -> (entity as FillChallengeWinEntity).let {
                statement.bindLong(1, it.id.toLong())
                statement.bindLong(2, it.challengeId.toLong())
                statement.bindString(3, it.topicId)
                statement.bindLong(4, it.win.toLong())
            }
            10 -> (entity as UnlockFillLevelEntity).let {
                statement.bindLong(1, it.id.toLong())
                statement.bindString(2, it.topicId)
                statement.bindLong(3, it.challengeId.toLong())
            }
            11 -> (entity as UnlockOneLineLevelEntity).let {
                statement.bindLong(1, it.id.toLong())
                statement.bindLong(2, it.levelId.toLong())
            }
            else -> (entity as UnlockSenseLevelEntity).let {
                // This else branch pairs with createQuery's else, so any unlisted kind binds an
                // UnlockSenseLevelEntity.
                statement.bindLong(1, it.id.toLong())
                statement.bindString(2, it.topicId)
                statement.bindLong(3, it.levelId.toLong())
            }
        }
    }
}

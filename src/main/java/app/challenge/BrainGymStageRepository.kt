/*
 * Reads Brain Gym stage progress from Room and merges it with the stage list from remote config,
 * which supplies the stage definitions. Saved rows hold only stage, level and completion, and
 * lookups pair them with remote entries by both stage and level. Rows written by saveStage are
 * what loadCurrentStage and findStage later read back.
 */
package app.challenge

import android.os.CancellationSignal
import app.challenge.dao.StageDao
import app.challenge.dao.StageQuery
import app.config.RemoteConfigReader
import androidx.room.CoroutinesRoom
import camera.StageInsertBlock
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.evnelia.color.challenge.domain.model.oneline_game.Stage
import androidx.room.RoomSQLiteQuery

class BrainGymStageRepository(val dao: StageDao) {

    /**
     * Returns the first remote stage, in config order, that has no completed saved row; when every
     * stage is completed, the last one. Null only when the remote list is empty.
     */
    suspend fun loadCurrentStage(): BrainGymStage? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM brain_gym_stage", 0)
        // Reads every saved row, outside a transaction.
        val savedStages: List<Stage> = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), StageQuery(dao, query, 1)) as List<Stage>
        val remoteStages = RemoteConfigReader.getOneLineStages()
        val current = remoteStages.firstOrNull { remote ->
            savedStages.none { it.stage == remote.stage && it.level == remote.level && it.completed }
        }
        // Example: with remote entries (level 1, stage 1) and (1, 2) and only (1, 1) completed,
        // the result is (1, 2); with both completed, (1, 2) is returned marked completed.
        return current?.copy(locked = false) ?: remoteStages.lastOrNull()?.copy(locked = false, completed = true)
    }

    suspend fun findStage(levelNumber: Int, stageNumber: Int): BrainGymStage? {
        val remoteStages = RemoteConfigReader.getOneLineStages()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM brain_gym_stage WHERE level = ? AND stage = ? LIMIT 1", 2)
        query.bindLong(1, levelNumber.toLong())
        query.bindLong(2, stageNumber.toLong())
        // Null here means the pair was never saved, so the method returns null even when remote
        // config defines that stage.
        val saved: Stage? = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), StageQuery(dao, query, 2)) as Stage?
        if (saved == null) return null

        return remoteStages.firstOrNull { it.stage == saved.stage && it.level == saved.level }
    }

    suspend fun saveStage(level: Int, stageNumber: Int, completed: Boolean) {
        val stage = Stage(stageNumber, level, completed)
        // Passing true runs the insert inside a transaction.
        CoroutinesRoom.execute(dao.database, true, StageInsertBlock(2, dao, stage))
    }
}

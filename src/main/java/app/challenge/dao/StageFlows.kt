package app.challenge.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.evnelia.color.challenge.domain.model.oneline_game.Stage
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Every saved brain-gym stage row; Room re-runs the query whenever brain_gym_stage changes
 * (StageQuery kind 0 keeps the query for those re-runs).
 */
@Suppress("UNCHECKED_CAST")
fun StageDao.localStageStatesFlow(): Flow<List<Stage>> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM brain_gym_stage", 0)
    return CoroutinesRoom.createFlow(database, false, arrayOf("brain_gym_stage"), StageQuery(this, query, 0) as Callable<List<Stage>>)
}

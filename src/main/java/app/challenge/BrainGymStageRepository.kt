package app.challenge

import android.os.CancellationSignal
import app.challenge.dao.StageDao
import app.challenge.dao.StageQuery
import app.config.RemoteConfigReader
import b5.h0_2
import camera.StageInsertBlock
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.evnelia.color.challenge.domain.model.oneline_game.Stage
import l4.f0_2

class BrainGymStageRepository(private val dao: StageDao) {

    /**
     * Returns the remote stage whose stage number matches the first saved row, with the saved
     * completion flag. It falls back to the first remote stage when nothing is saved or nothing
     * matches, and is null only when the remote list is empty.
     */
    suspend fun loadCurrentStage(): BrainGymStage? {
        val query = f0_2.c(0, "SELECT * FROM brain_gym_stage")
        val savedStages: List<Stage> = h0_2.D(dao.db, CancellationSignal(), StageQuery(dao, query, 1))
        val saved = savedStages.firstOrNull()
        val remoteStages = RemoteConfigReader.getOneLineStages()

        if (saved != null) {
            val matchingRemote = remoteStages.firstOrNull { it.stage == saved.stage }
            // The remote stage data is kept, only the completion state comes from the saved stage.
            return matchingRemote?.copy(completed = saved.completed) ?: remoteStages.firstOrNull()
        }

        return remoteStages.firstOrNull()
    }

    /**
     * Null when no row is saved for this level and stage, even if the remote list has it. The
     * result carries the remote completion flag, not the saved one.
     */
    suspend fun findStage(levelNumber: Int, stageNumber: Int): BrainGymStage? {
        val remoteStages = RemoteConfigReader.getOneLineStages()
        val query = f0_2.c(2, "SELECT * FROM brain_gym_stage WHERE level = ? AND stage = ? LIMIT 1")
        query.g(1, levelNumber)
        query.g(2, stageNumber)
        val saved: Stage? = h0_2.D(dao.db, CancellationSignal(), StageQuery(dao, query, 2))
        if (saved == null) return null

        return remoteStages.firstOrNull { it.stage == saved.stage && it.level == saved.level }
    }

    suspend fun saveStage(level: Int, stageNumber: Int, completed: Boolean) {
        // Stage takes the stage number before the level, the reverse of this method's parameters.
        val stage = Stage(stageNumber, level, completed)
        h0_2.E(dao.db, StageInsertBlock(2, dao, stage))
    }
}

/*
 * Records progress after a stage is played: marks it completed if it wasn't, makes sure the
 * following stage exists as not completed, then emits on events; a level with no stages returns
 * before emitting.
 */
package app.challenge.play

import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.evnelia.color.challenge.domain.model.oneline_game.Level

suspend fun GamePlayViewModel.StageAdvanceJob(currentStage: BrainGymStage) {
    val level = currentStage.level
    val stage = currentStage.stage
    if (!currentStage.completed) {
        repository.saveStage(level, stage, true)
    }
    val stages = this@StageAdvanceJob.level.stages
    if (stages.isEmpty()) return
    val nextStage = stages.last()
    when {
        // Not yet the level's last stage: finishing stage 3 of 5 saves stage 4 as not completed
        // unless it is already stored.
        currentStage.stage < nextStage.stage -> {
            repository.findStage(level, stage + 1)?.let {
                // Stage is unlocked
            } ?: repository.saveStage(level, stage + 1, false)
        }
        // At the last stage of a non-GODLIKE level, the stage numbered stage + 1 in level + 1 is
        // created if missing.
        currentStage.stage == nextStage.stage && this@StageAdvanceJob.level.level != Level.GODLIKE -> {
            val nextStage = repository.findStage(level + 1, stage + 1)
            if (nextStage != null) {

            } else {
                repository.saveStage(level + 1, stage + 1, false)
            }
        }
    }
    events.send(Unit)
}

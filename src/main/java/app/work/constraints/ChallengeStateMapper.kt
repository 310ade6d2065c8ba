/*
 * Pure helpers that merge static game content with stored progress and return updated copies,
 * never changing their inputs. Fill challenges get a win count, one-line and sense levels get an
 * unlock flag, and brain gym stages get locked and completed flags before being grouped by level.
 * selectBrainGymStage works on the grouped output of mergeBrainGymStages. A separate helper logs a
 * failed session read and sends an error marker downstream.
 */
package app.work.constraints

import android.util.Log
import com.evnelia.color.challenge.data.local.entity.FillChallengeWinEntity
import com.evnelia.color.challenge.data.local.entity.UnlockOneLineLevelEntity
import com.evnelia.color.challenge.data.local.entity.UnlockSenseLevelEntity
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import com.evnelia.color.challenge.domain.model.oneline_game.Level
import com.evnelia.color.challenge.domain.model.oneline_game.Stage
import app.prefs.SessionDataError
import kotlinx.coroutines.flow.FlowCollector

internal object ChallengeStateMapper {
	fun mergeFillWins(
		challenges: List<FillChallenge>,
		wins: List<FillChallengeWinEntity>
	): List<FillChallenge> {
		return challenges.map { challenge ->
			val matchingWin = wins.firstOrNull {
				// A record matches only when both the challenge id and the topic id agree; if
				// several match, the first one is used.
				it.challengeId == challenge.id && challenge.topicId == it.topicId
			}
			// A challenge with no matching record gets a win of 0.
			challenge.copy(win = matchingWin?.win ?: 0)
		}
	}

	fun mergeOneLineLevels(
		levels: List<OneLineLevel>,
		unlocks: List<UnlockOneLineLevelEntity>
	): List<OneLineLevel> {
		if (unlocks.isEmpty()) {
			// With no unlock records, only the level with id 1 is unlocked.
			return levels.map { level -> level.copy(unlock = level.id == 1) }
		}

		// Level 1 is always unlocked, and any other level is unlocked only if some record has its
		// id; for example, records for ids 2 and 4 leave level 3 locked.
		return levels.map { level ->
			val isUnlocked = level.id == 1 || unlocks.map { it.levelId }.contains(level.id)
			level.copy(unlock = isUnlocked)
		}
	}

	fun mergeBrainGymStages(
		stages: List<BrainGymStage>,
		progress: List<Stage>
	): List<BrainGymLevel> {
		val updatedStages = stages.mapIndexed { index, stage ->
			val fetchedStage =
				progress.find { it.stage == stage.stage && it.level == stage.level }
			// The first stage in the list is never locked, and any other stage stays locked until
			// progress has an entry with the same stage and level. Completed is true only if that
			// entry reports it.
			stage.copy(locked = index != 0 && fetchedStage == null, completed = fetchedStage?.completed == true)
		}

		// Makes one group for each Level entry, in enum order, even when no stage carries that
		// level's id.
		return Level.entries.map { level ->
			BrainGymLevel(
				level = level,
				stages = updatedStages.filter { it.level == level.id }
			)
		}
	}

	fun mergeSenseLevels(
		levels: List<SenseLevel>,
		unlocks: List<UnlockSenseLevelEntity>
	): List<SenseLevel> {
		if (unlocks.isEmpty()) {
			return levels.map { level -> level.copy(unlock = level.id == 1) }
		}

		return levels.map { level ->
			val isUnlocked = level.id == 1 || unlocks.map { it.levelId }.contains(level.id)
			level.copy(unlock = isUnlocked)
		}
	}

	fun selectBrainGymStage(
		stage: BrainGymStage,
		levels: List<BrainGymLevel>
	): List<BrainGymLevel> {
		// A level or stage number of 0 counts as no selection and gives an empty list.
		if (levels.isEmpty() || stage.level == 0 || stage.stage == 0) {
			return emptyList()
		}

		return levels.map { currentLevel ->
			if (currentLevel.level.id != stage.level) {
				currentLevel
			} else {
				// Only the matching stage in the matching level is set to selected; other stages
				// keep their current flag, so earlier selections are not cleared here.
				val updatedStages = currentLevel.stages.map { currentStage ->
					if (currentStage.stage == stage.stage) {
						currentStage.copy(selected = true)
					} else {
						currentStage
					}
				}
				currentLevel.copy(stages = updatedStages)
			}
		}
	}

	suspend fun logSessionError(
		emitter: FlowCollector<Any?>,
		error: Throwable
	) {
		Log.e(
			"FirebaseSessionsRepo",
			"Error reading stored session data.",
			error
		)
		// The failure is passed downstream as a SessionDataError value instead of being rethrown.
		emitter.emit(SessionDataError(hasError = true))
	}
}

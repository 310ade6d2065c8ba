package app.galromex.levelplay

import com.evnelia.color.challenge.domain.model.SenseLevel
import kotlinx.coroutines.flow.combine

/*
 * The names SenseLevelPlayFragment and its helpers use for SenseLevelPlayViewModel's members.
 */

val SenseLevelPlayViewModel.playState get() = playStateFlowReadOnly

/** The countdown's seconds left; the radio group sets its start. */
val SenseLevelPlayViewModel.progressFlow get() = hintCountFlow

val SenseLevelPlayViewModel.selectedDuration get() = hintCountState

/** The mute flag the speaker button toggles. */
val SenseLevelPlayViewModel.mutedState get() = busyState

/** True 3.5 s after a camera take stopped with no video reported. */
val SenseLevelPlayViewModel.confirmFlow get() = eventFlow

/** Unit after the round was reset. */
val SenseLevelPlayViewModel.finishedUiFlow get() = effectFlow

val SenseLevelPlayViewModel.drawLevelInfoFlowReadOnly
    get() = senseLevelState.combine(currentIndexState) { level, index ->
        @Suppress("UNCHECKED_CAST")
        (LanguageSelectCoroutine(0, level, index).run() as Pair<SenseLevel, Int>)
    }

var SenseLevelPlayViewModel.levels: List<SenseLevel>
    get() = _levels
    set(value) { _levels = value }

/** The played level's id (the result screens' levelId). */
val SenseLevelPlayViewModel.levelId get() = levelIndex

/** The view model's data source (kind 0 of LevelPlayLambda). */
val SenseLevelPlayViewModel.source get() = repository

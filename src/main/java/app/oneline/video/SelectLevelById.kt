package app.oneline.video

import app.challenge.loadOneLineLevels

/**
 * Loads all levels, picks the one matching [targetId], and emits it
 * to the state flow. Unlocks the next level when [targetId] is not the
 * last one and auto-advance is on.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class SelectLevelById(
    private val viewModel: OneLineViewModel,
    private val targetId: Int,
) {

    suspend operator fun invoke() {
        viewModel._levels = viewModel.levelRepository.loadOneLineLevels()
        // When no level has targetId, nothing is emitted and no level is unlocked.
        val levelToSave = viewModel._levels.firstOrNull { it.id == targetId } ?: return
        viewModel.levelFlow.value = levelToSave

        val lastLevel = viewModel._levels.maxOfOrNull { it.id } ?: 0
        // Example: ids 1 to 20, target 7 with autoAdvance unlocks 8; target 20 unlocks nothing.
        val isFirstNewUnlock = targetId < lastLevel && viewModel.autoAdvance
        if (isFirstNewUnlock) {
            viewModel.levelRepository.unlockOneLineLevel(targetId + 1)
        }
    }
}

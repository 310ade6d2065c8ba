/*
 * Stores the topic's levels on the view model and publishes the one whose id matches levelId.
 */
package app.galromex.levelplay

import app.challenge.findSenseTopic

class LoadLevelsCoroutine(
  private val viewModel: SenseLevelPlayViewModel,
  private val topicId: String,
  private val levelId: Int
) {
  fun run() {
    val levels = viewModel.repository.findSenseTopic(topicId).levels
    viewModel.levels = levels
    // Throws NoSuchElementException if no level has that id.
    val first = levels.first { it.id == levelId }
    viewModel.senseLevelState.value = first
  }
}

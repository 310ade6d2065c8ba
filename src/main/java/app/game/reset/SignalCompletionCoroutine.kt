/*
 * Signals completion by emitting true on the completed flow.
 */
package app.game.reset

suspend fun ChallengePlayViewModel.signalCompletion() {
    completed.emit(true)
}

package app.galromex.levelplay

import app.screen.home.ChallengeStateViewModel

/*
 * The names PlayStateHandler calls: the play screen's coroutine bodies are invoked, and a passed
 * level adds to the shared streak.
 */

suspend operator fun CountdownCoroutine.invoke() = run()

suspend operator fun DelayedEmitCoroutine.invoke() = run()

suspend operator fun ResultNavigationCoroutine.invoke() = run()

/** A passed level adds one to the shared streak (StreakSaver stores it). */
fun ChallengeStateViewModel.onCorrectAnswer() = setStreak(streak.value + 1)

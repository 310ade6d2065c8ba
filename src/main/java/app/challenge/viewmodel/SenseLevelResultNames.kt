package app.challenge.viewmodel

import app.ui.binding.ResultBinding

/*
 * The names the v1 result helpers use for ChallengeViewModel and ResultBinding members.
 */

/** The topic the level belongs to (its name goes into the analytics' challenge_no). */
fun ChallengeViewModel.currentCategory() = topic

val ChallengeViewModel.levelNumber: Int get() = levelId

/** The streak counter of the result card. */
val ResultBinding.textScore get() = tvStreakCount

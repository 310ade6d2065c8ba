package app.challenge.viewmodel

import app.fragment.ext.showStreakIfNeeded
import app.screen.home.ChallengeStateViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentSenseLevelResultV2Binding

/*
 * The names the v1 result helpers use for ChallengeViewModel and FragmentSenseLevelResultV2Binding members.
 */

/** The topic the level belongs to (its name goes into the analytics' challenge_no). */
fun ChallengeViewModel.currentCategory() = topic

val ChallengeViewModel.levelNumber: Int get() = levelId

/** The streak counter of the result card. */
val FragmentSenseLevelResultV2Binding.textScore get() = tvStreakCount

/** The level the result is for. */
val ChallengeViewModel.level get() = levelStateFlow.value

/** Sets the activity's streak. */
fun ChallengeStateViewModel.selectTab(streak: Int) = setStreak(streak)

/**
 * The streak popup (showStreakIfNeeded) as ProgressCounter calls it; its second action, "No,
 * thanks" on the lost-streak popup, is a ResultTitleSupplier, whose value is dropped.
 */
fun showTypedDialog(fragment: BaseBindingFragment<*>, isFirst: Boolean, streakCount: Int, primaryAction: () -> Unit, secondaryAction: () -> Any?) =
    fragment.showStreakIfNeeded(isFirst, streakCount, primaryAction) { secondaryAction() }

package sense.result.ui

import app.challenge.viewmodel.ChallengeViewModel
import app.fragment.ext.showStreakIfNeeded
import app.screen.home.ChallengeStateViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentSenseLevelResultV2Binding

/** The level's topic, as the result binder names it (challenge_no = topic name + level id). */
val ChallengeViewModel.challengeType get() = topic

/** The topic the play screen takes as its first argument. */
val ChallengeViewModel.levelType get() = topicId

/** The level the result is for. */
val ChallengeViewModel.result get() = levelStateFlow.value

/** The streak counter of the result card. */
val FragmentSenseLevelResultV2Binding.scoreText get() = tvStreakCount

/** Sets the activity's streak. */
fun ChallengeStateViewModel.setState(streak: Int) = setStreak(streak)

/**
 * The streak popup (showStreakIfNeeded); its second action, "No, thanks" on the lost-streak
 * popup, is a ResultLambda, whose value is dropped.
 */
fun BaseBindingFragment<*>.showTypedDialog(isFirst: Boolean, streakCount: Int, primaryAction: () -> Unit, secondaryAction: () -> Any) =
    showStreakIfNeeded(isFirst, streakCount, primaryAction) { secondaryAction() }

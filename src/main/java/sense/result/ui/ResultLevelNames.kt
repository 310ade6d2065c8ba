package sense.result.ui

import app.challenge.viewmodel.ChallengeViewModel

/** The level's topic, as the result binder names it (challenge_no = topic name + level id). */
val ChallengeViewModel.challengeType get() = topic

/** The topic the play screen takes as its first argument. */
val ChallengeViewModel.levelType get() = topicId

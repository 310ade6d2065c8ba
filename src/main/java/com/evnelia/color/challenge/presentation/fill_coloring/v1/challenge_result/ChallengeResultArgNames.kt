package com.evnelia.color.challenge.presentation.fill_coloring.v1.challenge_result

import app.challenge.result2.ChallengeResultArgs

/* The result arguments under the names this screen reads them by. */

/** The topic name, which the logged challenge_no starts with. */
val ChallengeResultArgs.challengeNo: String get() = topicName

val ChallengeResultArgs.passed: Boolean get() = isCorrect

/** The round's recording (camera rounds). */
val ChallengeResultArgs.challengeRecordUrl: String get() = videoPath

/** The captured picture of the round, shown when there is no recording. */
val ChallengeResultArgs.fallbackImageUrl: String get() = photoPath

val ChallengeResultArgs.failReason: String get() = failType

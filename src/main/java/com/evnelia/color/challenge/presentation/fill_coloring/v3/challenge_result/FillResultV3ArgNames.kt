package com.evnelia.color.challenge.presentation.fill_coloring.v3.challenge_result

import app.challenge.result2.ChallengeResultArgs

/* The result arguments under the names this screen reads them by (as the v1 result reads them). */

/** The topic name, which the logged challenge_no starts with. */
val ChallengeResultArgs.sessionId: String get() = topicName

/** The round's recording (camera rounds): played, shared and logged as "playrec". */
val ChallengeResultArgs.recordPath: String get() = videoPath.orEmpty()

/** The captured picture, shown (without play and share) only when there is no recording. */
val ChallengeResultArgs.pictureUri: String get() = if (recordPath.isEmpty()) photoPath.orEmpty() else ""

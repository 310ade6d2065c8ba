package app.prefs

/** The value ChallengeStateMapper.logSessionError emits when stored session data could not be read. */
data class SessionDataError(val hasError: Boolean)

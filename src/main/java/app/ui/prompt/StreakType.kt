package app.ui.prompt

/** Which streak message the streak dialog shows; it is passed as the ordinal. */
enum class StreakType { START, LOST, RETURN, NEW_JOIN }

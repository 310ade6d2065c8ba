package app.challenge.viewmodel

/** The result screens read the "levelId" argument, which SenseLevelResultFragmentArgs keeps as id. */
val SenseLevelResultFragmentArgs.levelId: Int get() = id

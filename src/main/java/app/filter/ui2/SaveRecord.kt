package app.filter.ui2

/** Saves the take as a library record; the result arrives on events (null when it failed). */
suspend fun VideoFilterViewModel.saveRecord() = ChallengeRecordSaveTask(this)()

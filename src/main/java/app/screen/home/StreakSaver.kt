/*
 * Sets the streak in the view model and saves it under last_streak, the key StreakDateUpdater
 * reads back.
 */
package app.screen.home

class StreakSaver(private val host: ChallengeStateViewModel, private val streak: Int) {
    suspend fun save() {
        host.streak.value = streak
        host.preferencesRepository.appPreferences.prefs.edit().putInt("last_streak", streak).commit()
    }
}

/*
 * Loads the saved streak into the view model and checks whether a new calendar day has begun since
 * the app was last opened. It then stores today as the open date.
 */
package app.screen.home

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StreakDateUpdater(private val host: ChallengeStateViewModel) {

    suspend fun update() {
        val prefs = host.preferencesRepository.appPreferences.prefs
        val streakDay = prefs.getInt("last_streak", 0)
        host.streak.value = streakDay

        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val lastOpenDate = prefs.getString("open_app_date", "") ?: ""
        val currentDate = formatter.format(Date())

        // The stored date is empty on first launch, so no event is sent then. A change from
        // "01/02/2024" to "02/02/2024" emits one event.
        if (lastOpenDate.isNotEmpty() && lastOpenDate != currentDate) {
            host.dateEvents.send(Unit)
        }
        prefs.edit().putString("open_app_date", currentDate).commit()
    }
}

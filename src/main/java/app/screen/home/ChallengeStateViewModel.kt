package app.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The win streak (`last_streak`) and the day the app was last opened (`open_app_date`). On
 * creation it reads the streak and, when the app opens on a new calendar day, sends one date
 * event (StreakDateUpdater). Setting the streak saves it (StreakSaver); a win adds one. Screens read the count as
 * streakCount, score, totalHintCount (master reward, as RewardStateViewModel) or count.
 */
class ChallengeStateViewModel(prefs: AppPreferences) : ViewModel() {
    val preferencesRepository = prefs

    val streak = MutableStateFlow(0)

    val dateEvents = Channel<Unit>(Channel.CONFLATED)

    /** One event when the app is opened on a new day. */
    val flow: Flow<Unit> = dateEvents.receiveAsFlow()

    /** Whether a record was saved that the library has not been opened on since (the result's badge). */
    val newRecord = MutableStateFlow(false)
    val hasNewRecord: StateFlow<Boolean> get() = newRecord

    val streakCount: StateFlow<Int> get() = streak
    val score: StateFlow<Int> get() = streak
    val totalHintCount: StateFlow<Int> get() = streak
    val count: StateFlow<Int> get() = streak

    init {
        viewModelScope.launch { StreakDateUpdater(this@ChallengeStateViewModel).update() }
    }

    fun setStreak(streak: Int) {
        viewModelScope.launch { StreakSaver(this@ChallengeStateViewModel, streak).save() }
    }

    fun updateStreak(streak: Int) = setStreak(streak)

    fun setCount(count: Int) = setStreak(count)

    /** A win (a passed level or challenge) adds one to the streak. */
    fun onCorrectAnswer() = setStreak(streak.value + 1)
}

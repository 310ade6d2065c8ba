package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.prefs.AppPreferences
import com.evnelia.color.challenge.domain.model.LineTrue
import com.evnelia.color.challenge.domain.model.PositionPoint
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * View model of the brain-gym tutorial board (TutorialPlayFragment): `part` is the one tutorial
 * figure, a house that can be drawn in one stroke; completing it marks the tutorial played.
 */
class ProfileViewModel(
    val prefs: AppPreferences
) : ViewModel() {

    private val partState = MutableStateFlow(TUTORIAL_STAGE)
    val part: StateFlow<BrainGymStage> = partState.asStateFlow()

    private val eventChannel = Channel<Unit>()
    val event = eventChannel.receiveAsFlow()

    /**
     * From now on the brain gym opens on its level list; the board then plays the firework.
     */
    fun markTutorialCompleted() {
        prefs.storage.putBoolean("one_line_tutorial_played", true)
        viewModelScope.launch { eventChannel.send(Unit) }
    }

    companion object {
        // The house: a square with one diagonal and its roof. The two left corners have odd
        // degree, so the stroke starts at one of them and ends at the other.
        val TUTORIAL_STAGE = BrainGymStage(
            stage = 0,
            level = 0,
            ratio = "1:1",
            points = listOf(
                PositionPoint(0.2f, 0.85f),
                PositionPoint(0.8f, 0.85f),
                PositionPoint(0.8f, 0.45f),
                PositionPoint(0.2f, 0.45f),
                PositionPoint(0.5f, 0.15f)
            ),
            lines = listOf(
                LineTrue(0, 1),
                LineTrue(1, 2),
                LineTrue(2, 3),
                LineTrue(3, 0),
                LineTrue(2, 4),
                LineTrue(4, 3),
                LineTrue(0, 2)
            ),
            locked = false
        )
    }
}

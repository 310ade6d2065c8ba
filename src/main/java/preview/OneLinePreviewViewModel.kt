package preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.OneLineLevelRepository
import app.challenge.findOneLineLevel
import app.navigation2.LoggingExceptionHandler
import com.evnelia.color.challenge.domain.model.OneLineLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * View model of the one-line preview (OneLinePreviewFragment; also named brain.BrainGymViewModel
 * and app.screen.brain.BrainGymViewModel in the Koin lists): loads the level with number [level]
 * and shows it once loaded.
 */
class OneLinePreviewViewModel(
    level: Int,
    val levelRepository: OneLineLevelRepository,
) : ViewModel() {

    private val levelState = MutableStateFlow<OneLineLevel?>(null)
    val level: Flow<OneLineLevel> = levelState.filterNotNull()

    init {
        viewModelScope.launch(Dispatchers.IO + LoggingExceptionHandler(0)) {
            levelState.value = levelRepository.findOneLineLevel(level)
        }
    }
}

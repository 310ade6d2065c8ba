package sense.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.SenseTopicRepository
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.domain.model.SenseTopic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The level preview's view model (also named SensePreviewViewModel by the Koin definitions): the
 * topic and the one level shown, both loaded at creation by SenseTopicSender and SenseLevelSender.
 */
class SenseViewModel(
    topic: String,
    levelId: Int,
    val repository: SenseTopicRepository,
) : ViewModel() {

    val topicState = MutableStateFlow(SenseTopic())
    val topicFlow = topicState.asStateFlow()

    val levelState = MutableStateFlow(SenseLevel())
    val levelFlow = levelState.asStateFlow()

    init {
        viewModelScope.launch { SenseTopicSender(this@SenseViewModel, topic).invoke(this) }
        viewModelScope.launch { SenseLevelSender(this@SenseViewModel, topic, levelId).invoke(this) }
    }
}

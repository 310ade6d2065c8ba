/*
 * Holds the topic list screen's state as a read-only flow of topics plus a one-shot event stream
 * of topics. Work starts in the constructor on viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package app.screen.fill;

import androidx.lifecycle.ViewModel;





import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.challenge.FillChallengeRepository;



public final class TopicListViewModel extends ViewModel {
    public final FillChallengeRepository repository;
    public final MutableStateFlow _uiState;
    public final StateFlow<java.util.List<com.evnelia.color.challenge.domain.model.FillTopic>> uiState;
    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final kotlinx.coroutines.flow.Flow<com.evnelia.color.challenge.domain.model.FillTopic> events;

    public TopicListViewModel(FillChallengeRepository repository) {
        this.repository = repository;
        // The state starts as an empty list, so observers see an empty screen before any data
        // arrives.
        _uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(_uiState);
        // Capacity 0 with SUSPEND makes this a rendezvous channel: a send suspends until a
        // collector takes the event, so nothing is buffered or dropped.
        eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // receiveAsFlow hands each event to one collector only, which fits one-time actions such
        // as opening a tapped topic.
        events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(eventChannel);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicFlowLambda(this));
    }
}

/*
 * Exposes the topic list as a read-only StateFlow and one-off events as a Flow backed by a
 * channel. The constructor wires up both and starts a collector in viewModelScope. Collection
 * therefore begins as soon as the view model exists and stops when that scope is cancelled.
 */
package app.screen.browse;

import androidx.lifecycle.ViewModel;



import app.challenge.SenseTopicRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.channels.Channel;


public final class TopicListViewModel extends ViewModel {
    public final MutableStateFlow<java.util.List<com.evnelia.color.challenge.domain.model.SenseTopic>> uiStateSource;
    public final StateFlow uiState;
    public final Channel eventChannel;
    public final Flow events;
    public final SenseTopicRepository repository;

    public TopicListViewModel(SenseTopicRepository repository) {
        this.repository = repository;
        // UI state starts from an empty list before any data has been collected.
        this.uiStateSource = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.uiStateSource);
        // Capacity 0 makes this a rendezvous channel. Each send suspends until a collector of
        // events receives it, so events are not buffered while no one is listening.
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SenseTopicFlowCollector(this, null));
    }
}

/*
 * Holds the sense topic screen's state: the current topic and its level list. Each is kept in a
 * MutableStateFlow and exposed read-only through asStateFlow. Both start as placeholders, an empty
 * SenseTopic and an empty list, and the constructor then launches a TopicLoadJob for the given
 * topic id in viewModelScope. TopicFlowCollector variant 0 writes new lists into levelsState.
 */
package color.sense.ui;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import com.evnelia.color.challenge.domain.model.SenseLevel;
import com.evnelia.color.challenge.domain.model.SenseTopic;



import kotlinx.coroutines.channels.ChannelKt;

import kotlinx.coroutines.channels.Channel;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import app.challenge.SenseTopicRepository;

public final class SenseTopicViewModel extends ViewModel {
    public final SenseTopicRepository repository;
    public final StateFlow topicStateFlow;
    public final StateFlow levelsFlow;
    public final Channel eventChannel;
    public final MutableStateFlow<SenseTopic> topicState;
    public final MutableStateFlow<java.util.List<SenseLevel>> levelsState;

    public SenseTopicViewModel(String topicId, SenseTopicRepository repository2) {
        this.repository = repository2;
        MutableStateFlow<SenseTopic> topicHolder = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new SenseTopic());
        this.topicState = topicHolder;
        this.topicStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(topicHolder);
        MutableStateFlow<java.util.List<SenseLevel>> levelsHolder = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.levelsState = levelsHolder;
        this.levelsFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(levelsHolder);
        // Capacity 0 with BufferOverflow.SUSPEND makes a rendezvous channel, so each send suspends
        // until a receiver takes the event.
        Channel channel = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.eventChannel = channel;
        kotlinx.coroutines.flow.FlowKt.receiveAsFlow(channel);
        // Started last, after every field is assigned, so the job never sees an uninitialized flow
        // through this reference.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicLoadJob(this, topicId, null));
    }
}

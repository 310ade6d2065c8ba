package color.sense.ui;

import androidx.lifecycle.ViewModel;

import collections.EmptyItems;

import com.evnelia.color.challenge.domain.model.SenseTopic;



import eventbus.EventChannels;

import events.EventChannel;

import app.fragment.ext.FragmentExtensionsKt;

import flow.ReadOnlyState;
import flow.StateHolder;

import app.challenge.SenseTopicRepository;

/**
 * Holds one topic and its level list. Loading starts in the constructor, so the topic id is
 * required at creation.
 */
public final class SenseTopicViewModel extends ViewModel {
    public final SenseTopicRepository repository;
    public final ReadOnlyState topicStateFlow;
    public final ReadOnlyState levelsFlow;
    public final EventChannel eventChannel;
    public final StateHolder topicState;
    public final StateHolder levelsState;

    public SenseTopicViewModel(String topicId, SenseTopicRepository repository2) {
        this.repository = repository2;
        // Both holders start with placeholders, an empty topic and an empty list, so observers
        // have a value before loading finishes.
        StateHolder topicHolder = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new SenseTopic(null, null, null, null, 15, null));
        this.topicState = topicHolder;
        this.topicStateFlow = new ReadOnlyState(topicHolder);
        StateHolder levelsHolder = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyItems.INSTANCE);
        this.levelsState = levelsHolder;
        this.levelsFlow = new ReadOnlyState(levelsHolder);
        EventChannel channel = EventChannels.create(0, null, 7);
        this.eventChannel = channel;
        kotlinx.coroutines.flow.FlowKt.receiveAsFlow(channel);
        // The load is launched last, after every holder exists, because the job may write to them.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicLoadJob(this, topicId, null));
    }
}

package app.screen.browse;

import androidx.lifecycle.ViewModel;



import em.r_2;

import app.challenge.SenseTopicRepository;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.channels.Channel;

import app.fragment.ext.FragmentExtensionsKt;

public final class TopicListViewModel extends ViewModel {
    public final MutableStateFlow uiStateSource;
    public final StateFlow uiState;
    public final Channel eventChannel;
    public final Flow events;
    public final SenseTopicRepository repository;

    public TopicListViewModel(SenseTopicRepository repository) {
        this.repository = repository;
        // UI state starts from r_2.c before any data has been collected.
        this.uiStateSource = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(r_2.c);
        this.uiState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.uiStateSource);
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
        // Collection starts in the constructor, after the state and event fields exist, because
        // the collector is given this view model.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SenseTopicFlowCollector(this, null));
    }
}

package app.screen.browse;

import androidx.lifecycle.ViewModel;

import b5.h0_2;

import em.r_2;

import app.challenge.SenseTopicRepository;

import ip.e0_2;
import ip.x_2;
import ip.d_2;

import hp.e_2;

import app.fragment.ext.FragmentExtensionsKt;

public final class TopicListViewModel extends ViewModel {
    public final e0_2 uiStateSource;
    public final x_2 uiState;
    public final e_2 eventChannel;
    public final d_2 events;
    public final SenseTopicRepository repository;

    public TopicListViewModel(SenseTopicRepository repository) {
        this.repository = repository;
        // UI state starts from r_2.c before any data has been collected.
        this.uiStateSource = com.bumptech.glide.d_2.a(r_2.c);
        this.uiState = new x_2(this.uiStateSource);
        this.eventChannel = qh.g_2.b(0, null, 7);
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
        // Collection starts in the constructor, after the state and event fields exist, because
        // the collector is given this view model.
        h0_2.V(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new SenseTopicFlowCollector(this, null), 3);
    }
}

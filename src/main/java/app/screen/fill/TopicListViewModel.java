package app.screen.fill;

import androidx.lifecycle.ViewModel;

import b5.h0_2;

import app.fragment.ext.FragmentExtensionsKt;

import ip.e0_2;
import ip.x_2;

import app.challenge.FillChallengeRepository;

import state.InitialUiState;

public final class TopicListViewModel extends ViewModel {
    public final FillChallengeRepository repository;
    public final e0_2 _uiState;
    public final x_2 uiState;
    public final hp.e_2 eventChannel;
    public final ip.d_2 events;

    public TopicListViewModel(FillChallengeRepository repository) {
        this.repository = repository;
        // The state starts at InitialUiState, before the loader launched below runs.
        _uiState = com.bumptech.glide.d_2.a(InitialUiState.INSTANCE);
        uiState = new x_2(_uiState);
        eventChannel = qh.g_2.b(0, null, 7);
        events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(eventChannel);
        // Launched last so every field above is already set when the lambda runs.
        h0_2.V(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new TopicFlowLambda(this, null), 3);
    }
}

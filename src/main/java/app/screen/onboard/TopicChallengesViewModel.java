/*
 * Loads the challenges of one topic into an observable UI state. The state starts as LOADING and
 * is wrapped by a UiStateCollector. Construction launches TopicChallengesLoader in viewModelScope,
 * so loading begins immediately and is cancelled when the ViewModel is cleared.
 */
package app.screen.onboard;

import androidx.lifecycle.ViewModel;


import kotlinx.coroutines.flow.MutableStateFlow;
import flow.UiStateCollector;
import app.challenge.FillChallengeRepository;
import uistate.TopicChallengesUiState;

public final class TopicChallengesViewModel extends ViewModel {
    public final FillChallengeRepository repository;
    public final MutableStateFlow uiState;
    public final UiStateCollector uiStateCollector;

    public TopicChallengesViewModel(String topicId, FillChallengeRepository repository) {
        super();
        this.repository = repository;
        // The state must exist before the loader is launched below, since the loader receives this
        // ViewModel and can update it.
        this.uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(TopicChallengesUiState.LOADING);
        this.uiStateCollector = new UiStateCollector(this.uiState);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicChallengesLoader(this, topicId));
    }
}

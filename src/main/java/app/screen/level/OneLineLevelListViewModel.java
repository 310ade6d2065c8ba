/*
 * Holds the level list for the level screen as a state flow, along with an event channel that is
 * exposed as a flow. Loading starts as soon as the view model is constructed. LoadLevelsJob
 * receives this instance, which gives it access to the repository and the mutable state.
 */
package app.screen.level;

import androidx.lifecycle.ViewModel;

import app.challenge.OneLineLevelRepository;


import com.evnelia.color.challenge.domain.model.OneLineLevel;

import java.util.List;



import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;


public final class OneLineLevelListViewModel extends ViewModel {
    public final OneLineLevelRepository repository;
    public final MutableStateFlow<List<OneLineLevel>> levelsState;
    public final StateFlow<List<OneLineLevel>> levelsFlow;
    public final Channel<Integer> eventChannel;
    public final Flow<Integer> eventFlow;

    public OneLineLevelListViewModel(OneLineLevelRepository repository) {
        this.repository = repository;
        // Starts empty. Callers get only the read-only levelsFlow.
        this.levelsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.levelsFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.levelsState);
        // Capacity 0 makes a rendezvous channel, so a send suspends until a collector receives the
        // event.
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // receiveAsFlow delivers each event to only one collector.
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);

        // The load runs in viewModelScope, so it is cancelled if the view model is cleared first.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLevelsJob(this));
    }
}

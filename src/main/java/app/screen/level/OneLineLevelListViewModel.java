package app.screen.level;

import androidx.lifecycle.ViewModel;

import app.challenge.OneLineLevelRepository;

import app.fragment.ext.FragmentExtensionsKt;

import channels.CloseHandler;



import flow.ChannelEventFlow;
import flow.MutableStateFlow;
import flow.ReadOnlyStateFlow;

import helper.ViewHelper;

import state.InitialState;

/**
 * Holds the level list state and a channel of events exposed as a flow.
 */
public final class OneLineLevelListViewModel extends ViewModel {
    public final OneLineLevelRepository repository;
    public final MutableStateFlow levelsState;
    public final ReadOnlyStateFlow levelsFlow;
    public final CloseHandler eventChannel;
    public final ChannelEventFlow eventFlow;

    public OneLineLevelListViewModel(OneLineLevelRepository repository) {
        this.repository = repository;
        // Starts at InitialState.DEFAULT. Callers get only the read-only levelsFlow.
        this.levelsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(InitialState.DEFAULT);
        this.levelsFlow = new ReadOnlyStateFlow(this.levelsState);
        this.eventChannel = ViewHelper.createChannel(0, null, 7);
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);

        // Loading is launched from the constructor, so it begins as soon as the view model is
        // created.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLevelsJob(this, null));
    }
}

package app.oneline.play;

import androidx.lifecycle.ViewModel;

import app.challenge.OneLineLevelRepository;



import com.evnelia.color.challenge.domain.model.OneLineLevel;
import com.evnelia.color.challenge.domain.model.PlayState;

import fp.l1_2;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneLinePlayViewModel extends ViewModel {
    /**
     * Initial value of timeLimitFlow, which starts at 30 seconds.
     */
    private static final int RECORD_TIME_LIMIT_SECONDS = 30;
    public final int levelId;
    public final MutableStateFlow levelFlow;
    public final StateFlow levelState;
    public final MutableStateFlow playStateFlow;
    public final StateFlow playStateState;
    public final MutableStateFlow pausedFlow;
    public final StateFlow pausedState;
    public final Channel events;
    public final Flow eventFlow;
    public final Channel saveEvents;
    public final Flow saveEventFlow;
    public List pendingLevel;
    public l1_2 levelJob;
    public final AtomicBoolean loadingFlag;
    public l1_2 saveJob;
    public final AtomicBoolean finishedFlag;
    /**
     * OneLinePlayTask reads and clears this. It resumes play only while this is true and the
     * fragment is not paused.
     */
    public final AtomicBoolean resumePending;
    public final OneLineLevelRepository repository;
    public final MutableStateFlow timeLimitFlow;
    public final StateFlow timeLimitState;

    public OneLinePlayViewModel(int levelId, OneLineLevelRepository oneLineLevelRepository) {
        this.levelId = levelId;
        this.repository = oneLineLevelRepository;
        MutableStateFlow playStates = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(PlayState.IDLE);
        this.playStateFlow = playStates;
        this.playStateState = kotlinx.coroutines.flow.FlowKt.asStateFlow(playStates);
        MutableStateFlow levels = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new OneLineLevel(0, 0, null, null, false, 31, null));
        this.levelFlow = levels;
        this.levelState = kotlinx.coroutines.flow.FlowKt.asStateFlow(levels);
        MutableStateFlow timeLimits = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Integer.valueOf(RECORD_TIME_LIMIT_SECONDS));
        this.timeLimitFlow = timeLimits;
        this.timeLimitState = kotlinx.coroutines.flow.FlowKt.asStateFlow(timeLimits);
        MutableStateFlow paused = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.pausedFlow = paused;
        this.pausedState = kotlinx.coroutines.flow.FlowKt.asStateFlow(paused);
        // Each event flow wraps its own channel, so save events and other events stay on separate
        // streams.
        Channel eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.events = eventChannel;
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(eventChannel);
        Channel saveEventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.saveEvents = saveEventChannel;
        this.saveEventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(saveEventChannel);
        this.loadingFlag = new AtomicBoolean(false);
        this.finishedFlag = new AtomicBoolean(false);
        this.resumePending = new AtomicBoolean(false);
        // Loading of levelId is launched last, once every flow and flag above is set.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLevelTask(this, levelId, null));
    }

    /**
     * Cancels the level job and the save job and clears both references; a null job is skipped.
     */
    @Override
    public final void d() {
        cancelLevelJob();
        fp.e1_2 job = this.saveJob;
        if (job != null) {
            job.a(null);
        }
        this.saveJob = null;
    }

    /**
     * Clearing the reference after cancelling makes a repeated call do nothing.
     */
    public final void cancelLevelJob() {
        fp.e1_2 job = this.levelJob;
        if (job != null) {
            job.a(null);
        }
        this.levelJob = null;
    }

    public final void setPlayState(PlayState playState) {
        this.playStateFlow.g(playState);
    }
}

/*
 * Holds the state of a one-line play session for one level id: the level, the play state, a paused
 * flag and a time limit, each kept in a MutableStateFlow and exposed read-only as a StateFlow. Two
 * rendezvous channels carry one-off events out through receiveAsFlow. Construction starts a
 * coroutine in the view-model scope running LoadLevelTask, and onCleared cancels the level and
 * save jobs. OneLinePlayTask reads resumePending and calls setPlayState to restart play.
 */
package app.oneline.play;

import androidx.lifecycle.ViewModel;

import app.challenge.OneLineLevelRepository;



import com.evnelia.color.challenge.domain.model.OneLineLevel;
import com.evnelia.color.challenge.domain.model.PlayState;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneLinePlayViewModel extends ViewModel {
    /**
     * Initial value of timeLimitFlow, so the time limit reads 30 until another value is set.
     */
    private static final int RECORD_TIME_LIMIT_SECONDS = 30;
    public final int levelId;
    public final MutableStateFlow<OneLineLevel> levelFlow;
    public final StateFlow<OneLineLevel> levelState;
    public final MutableStateFlow<PlayState> playStateFlow;
    public final StateFlow<PlayState> playStateState;
    public final MutableStateFlow<Boolean> pausedFlow;
    public final StateFlow<Boolean> pausedState;
    public final Channel<Boolean> events;
    public final Flow<Boolean> eventFlow;
    public final Channel<Unit> saveEvents;
    public final Flow<Unit> saveEventFlow;
    public List<OneLineLevel> pendingLevel;
    public Job levelJob;
    public final AtomicBoolean loadingFlag;
    public Job saveJob;
    public final AtomicBoolean finishedFlag;
    /**
     * Read and cleared by OneLinePlayTask, which resumes a recording only while this is true and
     * the fragment is not paused.
     */
    public final AtomicBoolean resumePending;
    public final OneLineLevelRepository repository;
    public final MutableStateFlow<Integer> timeLimitFlow;
    public final StateFlow<Integer> timeLimitState;

    public OneLinePlayViewModel(int levelId, OneLineLevelRepository oneLineLevelRepository) {
        this.levelId = levelId;
        this.repository = oneLineLevelRepository;
        // Each flow starts with a fixed value, IDLE for play state, an empty OneLineLevel, 30 for
        // the time limit and false for paused, so collectors get a value on first collection.
        MutableStateFlow playStates = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(PlayState.IDLE);
        this.playStateFlow = playStates;
        this.playStateState = kotlinx.coroutines.flow.FlowKt.asStateFlow(playStates);
        MutableStateFlow levels = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new OneLineLevel());
        this.levelFlow = levels;
        this.levelState = kotlinx.coroutines.flow.FlowKt.asStateFlow(levels);
        MutableStateFlow timeLimits = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Integer.valueOf(RECORD_TIME_LIMIT_SECONDS));
        this.timeLimitFlow = timeLimits;
        this.timeLimitState = kotlinx.coroutines.flow.FlowKt.asStateFlow(timeLimits);
        MutableStateFlow paused = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.pausedFlow = paused;
        this.pausedState = kotlinx.coroutines.flow.FlowKt.asStateFlow(paused);
        // Capacity 0 with SUSPEND makes a rendezvous channel: a send suspends until a collector
        // receives it, and receiveAsFlow hands each value to just one collector.
        Channel eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.events = eventChannel;
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(eventChannel);
        Channel saveEventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.saveEvents = saveEventChannel;
        this.saveEventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(saveEventChannel);
        this.loadingFlag = new AtomicBoolean(false);
        this.finishedFlag = new AtomicBoolean(false);
        this.resumePending = new AtomicBoolean(false);
        // Launched after every field is assigned, since LoadLevelTask receives this instance and
        // may start running at once; the job belongs to viewModelScope and ends with it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLevelTask(this, levelId));
    }

    @Override
    protected final void onCleared() {
        // Cancels both jobs and nulls the references; a job that is already null is skipped.
        cancelLevelJob();
        Job job = this.saveJob;
        if (job != null) {
            job.cancel(null);
        }
        this.saveJob = null;
    }

    public final void cancelLevelJob() {
        Job job = this.levelJob;
        if (job != null) {
            job.cancel(null);
        }
        this.levelJob = null;
    }

    public final void setPlayState(PlayState playState) {
        this.playStateFlow.setValue(playState);
    }
}

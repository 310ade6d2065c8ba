package app.oneline.play;

import androidx.lifecycle.ViewModel;

import app.challenge.OneLineLevelRepository;

import b5.h0_2;

import com.evnelia.color.challenge.domain.model.OneLineLevel;
import com.evnelia.color.challenge.domain.model.PlayState;

import fp.l1_2;

import hp.e_2;

import ip.d_2;
import ip.e0_2;
import ip.x_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OneLinePlayViewModel extends ViewModel {
    /**
     * Initial value of timeLimitFlow, which starts at 30 seconds.
     */
    private static final int RECORD_TIME_LIMIT_SECONDS = 30;
    public final int levelId;
    public final e0_2 levelFlow;
    public final x_2 levelState;
    public final e0_2 playStateFlow;
    public final x_2 playStateState;
    public final e0_2 pausedFlow;
    public final x_2 pausedState;
    public final e_2 events;
    public final d_2 eventFlow;
    public final e_2 saveEvents;
    public final d_2 saveEventFlow;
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
    public final e0_2 timeLimitFlow;
    public final x_2 timeLimitState;

    public OneLinePlayViewModel(int levelId, OneLineLevelRepository oneLineLevelRepository) {
        this.levelId = levelId;
        this.repository = oneLineLevelRepository;
        e0_2 playStates = com.bumptech.glide.d_2.a(PlayState.IDLE);
        this.playStateFlow = playStates;
        this.playStateState = new x_2(playStates);
        e0_2 levels = com.bumptech.glide.d_2.a(new OneLineLevel(0, 0, null, null, false, 31, null));
        this.levelFlow = levels;
        this.levelState = new x_2(levels);
        e0_2 timeLimits = com.bumptech.glide.d_2.a(Integer.valueOf(RECORD_TIME_LIMIT_SECONDS));
        this.timeLimitFlow = timeLimits;
        this.timeLimitState = new x_2(timeLimits);
        e0_2 paused = com.bumptech.glide.d_2.a(Boolean.FALSE);
        this.pausedFlow = paused;
        this.pausedState = new x_2(paused);
        // Each event flow wraps its own channel, so save events and other events stay on separate
        // streams.
        e_2 eventChannel = qh.g_2.b(0, null, 7);
        this.events = eventChannel;
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(eventChannel);
        e_2 saveEventChannel = qh.g_2.b(0, null, 7);
        this.saveEvents = saveEventChannel;
        this.saveEventFlow = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(saveEventChannel);
        this.loadingFlag = new AtomicBoolean(false);
        this.finishedFlag = new AtomicBoolean(false);
        this.resumePending = new AtomicBoolean(false);
        // Loading of levelId is launched last, once every flow and flag above is set.
        h0_2.V(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, 0, new LoadLevelTask(this, levelId, null), 3);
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

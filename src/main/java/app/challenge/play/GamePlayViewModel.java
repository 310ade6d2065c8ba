package app.challenge.play;

import androidx.lifecycle.ViewModel;

import app.challenge.BrainGymStageRepository;

import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel;

import kotlinx.coroutines.flow.FlowKt;

import hp.e_2;

import ip.d_2;

import qh.g_2;

/**
 * Holds the level and repository it is built with, plus an event channel.
 */
public final class GamePlayViewModel extends ViewModel {
    public final BrainGymLevel level;
    public final BrainGymStageRepository repository;
    public final e_2 events;
    public final d_2 eventFlow;

    public GamePlayViewModel(BrainGymLevel brainGymLevel, BrainGymStageRepository brainGymStageRepository) {
        this.level = brainGymLevel;
        this.repository = brainGymStageRepository;
        e_2 channel = g_2.b(0, null, 7);
        this.events = channel;
        // eventFlow is derived from this same channel instance; keep the two fields tied together.
        this.eventFlow = FlowKt.receiveAsFlow(channel);
    }
}

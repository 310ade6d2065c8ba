/*
 * Holds the selected level and the stage repository for a game-play screen and exposes a stream of
 * one-shot events.
 */
package app.challenge.play;

import androidx.lifecycle.ViewModel;

import app.challenge.BrainGymStageRepository;

import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymLevel;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.flow.Flow;



public final class GamePlayViewModel extends ViewModel {
    public final BrainGymLevel level;
    public final BrainGymStageRepository repository;
    public final Channel events;
    public final Flow eventFlow;

    public GamePlayViewModel(BrainGymLevel brainGymLevel, BrainGymStageRepository brainGymStageRepository) {
        this.level = brainGymLevel;
        this.repository = brainGymStageRepository;
        // Capacity 0 with SUSPEND makes a rendezvous channel, so a sender suspends until a
        // collector takes the event. receiveAsFlow hands each event to just one collector rather
        // than broadcasting it.
        Channel channel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.events = channel;
        this.eventFlow = FlowKt.receiveAsFlow(channel);
    }
}

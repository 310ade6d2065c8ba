package app.filter.ui2;

import androidx.lifecycle.ViewModel;

import app.challenge.ChallengeRecordRepository;
import app.data.prefs.AppFileManager;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds state and events for the video filter screen, keyed by videoPath.
 */
public final class VideoFilterViewModel extends ViewModel {
    public final String videoPath;
    public final ChallengeRecordRepository challengeRecordRepository;
    public final AppFileManager appFileManager;
    public final MutableStateFlow mutableState;
    public final StateFlow state;
    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final kotlinx.coroutines.flow.Flow events;
    public final AtomicBoolean started;

    public VideoFilterViewModel(String videoPath, ChallengeRecordRepository challengeRecordRepository, AppFileManager appFileManager) {
        super();
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        this.videoPath = videoPath;
        this.challengeRecordRepository = challengeRecordRepository;
        this.appFileManager = appFileManager;
        // The state starts at FALSE. It is exposed through state, which wraps mutableState.
        this.mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.mutableState);
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // events is derived from eventChannel, so it carries whatever is sent to that channel.
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
        // started begins false. As an AtomicBoolean it allows an atomic check-and-set across
        // threads.
        this.started = new AtomicBoolean(false);
    }
}

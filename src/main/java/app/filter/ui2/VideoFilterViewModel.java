package app.filter.ui2;

import androidx.lifecycle.ViewModel;

import app.challenge.ChallengeRecordRepository;
import app.data.prefs.AppFileManager;

import ip.e0_2;
import ip.x_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds state and events for the video filter screen, keyed by videoPath.
 */
public final class VideoFilterViewModel extends ViewModel {
    public final String videoPath;
    public final ChallengeRecordRepository challengeRecordRepository;
    public final AppFileManager appFileManager;
    public final e0_2 mutableState;
    public final x_2 state;
    public final hp.e_2 eventChannel;
    public final ip.d_2 events;
    public final AtomicBoolean started;

    public VideoFilterViewModel(String videoPath, ChallengeRecordRepository challengeRecordRepository, AppFileManager appFileManager) {
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        super();
        this.videoPath = videoPath;
        this.challengeRecordRepository = challengeRecordRepository;
        this.appFileManager = appFileManager;
        // The state starts at FALSE. It is exposed through state, which wraps mutableState.
        this.mutableState = com.bumptech.glide.d_2.a(Boolean.FALSE);
        this.state = new x_2(this.mutableState);
        this.eventChannel = qh.g_2.b(0, null, 7);
        // events is derived from eventChannel, so it carries whatever is sent to that channel.
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
        // started begins false. As an AtomicBoolean it allows an atomic check-and-set across
        // threads.
        this.started = new AtomicBoolean(false);
    }
}

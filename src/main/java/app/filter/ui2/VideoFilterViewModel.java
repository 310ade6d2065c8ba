/*
 * Holds state for a video filter screen: the video path, a record repository and a file manager,
 * plus a busy flag and an event stream of ChallengeRecord values. busy is the writable state and
 * busyState is its read-only view. eventChannel is the sending side, and events is the receiving
 * flow built on it.
 */
package app.filter.ui2;

import androidx.lifecycle.ViewModel;

import app.challenge.ChallengeRecordRepository;
import app.data.prefs.AppFileManager;

import com.evnelia.color.challenge.domain.model.ChallengeRecord;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoFilterViewModel extends ViewModel {
    public final String videoPath;
    public final ChallengeRecordRepository challengeRecordRepository;
    public final AppFileManager appFileManager;
    public final MutableStateFlow<Boolean> busy;
    public final StateFlow<Boolean> busyState;
    public final kotlinx.coroutines.channels.Channel<ChallengeRecord> eventChannel;
    public final kotlinx.coroutines.flow.Flow<ChallengeRecord> events;
    public final AtomicBoolean started;

    public VideoFilterViewModel(String videoPath, ChallengeRecordRepository challengeRecordRepository, AppFileManager appFileManager) {
        super();
        // Only videoPath is checked for null; the repository and file manager are stored as given.
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        this.videoPath = videoPath;
        this.challengeRecordRepository = challengeRecordRepository;
        this.appFileManager = appFileManager;
        // The state starts at FALSE. It is exposed through busyState, which wraps busy.
        this.busy = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.busyState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.busy);
        // Capacity 0 with SUSPEND gives a rendezvous channel, so a send waits until a collector of
        // events takes the value and nothing is buffered.
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        // With receiveAsFlow, each event reaches only one collector; several collectors split the
        // events between them.
        this.events = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
        // Starts false, and an AtomicBoolean allows a compare-and-set from any thread.
        this.started = new AtomicBoolean(false);
    }
}
